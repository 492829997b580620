package com.jalrinor.alchemix.wheel;

import app.actor.SceneNode;
import app.actions.ParticleEmitter;
import app.core.DisplayState;
import app.core.GameUtils;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.spawns.state.SpawnTables;
import com.jalrinor.alchemix.ui.font.FontLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

import java.util.ArrayList;

/**
 * A wheel of six numbered slots that spins and settles on one of them.
 * Implemented with a array list of nodes which makes up each slot of the wheel.
 */
public class FortuneWheel extends SceneNode {

    private ArrayList<SceneNode> slots;
    private ArrayList<Integer> numbers;
    private ArrayList<SceneNode> pegs;
    private ParticleEmitter landingEffect;
    private int result;
    private SceneNode marker;
    private float wheelAngle = 0.0f;
    private float spinSpeed = 0.0f;
    private boolean spinning = false;

    private int phase = 0;

    private float pulseTime = 0f;
    private float pulseStep = 0.05f;

    public FortuneWheel(SceneNode parent, float width, float height) {
        parent.addChild(this);

        this.setRegion(SpriteRegions.wheelRegion);

        fitInside(width, height);
        loadNumbers();
        createSlots();
        createMarker();
        createPegs();
        updateWheel();
    }

    // render the numbers into a frame buffer and place them as the slots of the wheel.
    private void createSlots() {
        slots = new ArrayList<>();

        // The numbers are drawn into an offscreen buffer the size of the screen and each slot
        // keeps a region of that texture, so the buffer must outlive the slots.
        FrameBuffer buffer = new FrameBuffer(Pixmap.Format.RGBA8888, DisplayState.width, DisplayState.height,
                false);
        buffer.begin();
        buffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        SpriteBatch batch = new SpriteBatch();

        batch.begin();
        batch.enableBlending();
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        ArrayList<FontLabel> labels = new ArrayList<>();

        // Exactly six slots; numbers must hold at least six entries or get(i) throws.
        for (int i = 0; i < 6; i++) {
            final FontLabel label = new FontLabel(Fonts.numberFont, numbers.get(i) + "");

            labels.add(label);

            // Labels are stacked 1.25 label heights apart from y 30 so their cut regions do not
            // overlap.
            float y = 30 + label.getHeight() + (labels.size() - 1) * label.getHeight() * 1.25f;
            System.out.println("Y " + y);

            label.getFont().setColor(new Color(0xFFDD4FFF));
            label.getFont().draw(batch, label.getText(), 0, y);


            TextureRegion digitsRegion = new TextureRegion(buffer.getColorBufferTexture(),
                    0, (int) (y - label.getHeight() * 1.1f),
                    (int) label.getWidth(), (int) (label.getHeight() * 1.2f));

            // Flipped vertically because frame buffer textures are stored upside down.
            digitsRegion.flip(false, true);

            SceneNode slot = new SceneNode(digitsRegion);

            addChild(slot);

            slot.scaleToHeight(0.1f);
            slot.setCenter(0.5f, 0.25f + 0.15f * i);

            slots.add(slot);
        }

        batch.end();
        batch.dispose();
        buffer.end();
    }

    // the list of pegs starts empty.
    private void createPegs() {

        pegs = new ArrayList<>();
    }

    // creates the marker and the hub in the middle.
    private void createMarker() {
        addChild(marker = new SceneNode(SpriteRegions.markerRegion));
        marker.setWidthKeepAspect(0.15f);
        marker.setCenter(0.5f, 0.4f);
        marker.setPivot(0.5f, 0.9f);

        final SceneNode hub = new SceneNode(SpriteRegions.hubRegion);
        addChild(hub);
        hub.setWidthKeepAspect(0.2f);
        hub.setCenter(0.5f, 0.50f);
        hub.addRegionNode(SpriteRegions.hubOverlayRegion, 0.55f, 0.475f, 0.535f);
    }

    private void loadNumbers() {
        numbers = SpawnTables.getThresholds();
    }

    private void resetState() {
        phase = 0;
        spinning = false;
    }

    // Determine the slowdown and spin right speed.
    private void updateSpin() {

        float sectorAngle = getSectorAngle();

        if (phase == 1) {
            // CALCULATE AND INCREMENT NEW SPEED.
            // when speed is low enough, go to next phase
            wheelAngle += DisplayState.scale * spinSpeed;
            // Each frame slows the spin by 0.03, so a start speed near 7 takes a little over 200
            // frames to reach 0.25.
            spinSpeed -= 0.03f;
            if (spinSpeed <= 0.25f) {
                // position inside the sector.
                final float r = sectorAngle % 60;
                // At low speed, keeps turning until the angle lies between 15 and 45 inside the
                // sector, so settling starts near the middle.
                if (r < 15 || r > 45) {
                    // keep spinning.
                    spinSpeed += 0.03f;
                } else {
                    // move to the settling phase.
                    phase = 2;
                }
            }

        } else if (phase == 2) {
            // wobble backwards and forwards till we reach the "STOP" point.
            boolean settled = false;

            // Nudges forward or backward by 0.25 degrees until the sector angle crosses 30, which
            // is the stop point.
            if (sectorAngle <= 30) {
                wheelAngle += 0.25f;
                sectorAngle = getSectorAngle();

                // when we have reached the end point on a wobble forward,
                // spring back.
                if (sectorAngle >= 30) {
                    settled = true;
                }
            }

            // when we reach the end point on a wobble backwards,
            if (sectorAngle >= 30) {
                wheelAngle -= 0.25f;

                if (getSectorAngle() <= 30) {
                    settled = true;
                }
            }

            if (settled) {
                // settled on a sector, so stop.
                stopOnSector();
            }
        }

    }

    // place the pegs around the outer bounds of the wheel and blink them.
    private void updatePulse() {

        pulseTime += pulseStep;
        // Pulse time loops over 0 to 4: even pegs peak at 1, odd pegs at 3, so the two groups
        // blink in turn.
        if (pulseTime > 4f) {
            pulseTime = pulseTime % 4f;
        }

        for (int i = 0; i < pegs.size(); i++) {
            // Pegs sit on a radius of 0.44, slots on 0.275, both 60 degrees apart; pegs sit 2
            // degrees past the slot centres.
            float r = wheelAngle + i * 60 + 32;

            pegs.get(i).setRotation(r + 90);

            // place around a circle.
            double radians = (float) Math.PI * r / 180.0f;
            pegs.get(i).setCenter(0.5f + 0.44f * (float) Math.cos(radians),
                    0.5f + 0.44f * (float) Math.sin(radians));

            float alpha = 0;

            if (pulseTime <= 2f && i % 2 == 0) {
                alpha = 1f - GameUtils.distance(1f, 0, pulseTime, 0);
            }

            if (pulseTime >= 2f && i % 2 == 1) {
                alpha = 1f - GameUtils.distance(3f, 0, pulseTime, 0);
            }

            pegs.get(i).setAlpha(alpha);
        }
    }

    // Update each slot to be shifted around the wheel.
    private void updateWheel() {

        // Keeps the rotation in 0 to 360 so the sector maths below stays in range.
        if (wheelAngle > 360) {
            wheelAngle %= 360;
        }

        setRotation(wheelAngle);

        for (int i = 0; i < slots.size(); i++) {
            float r = wheelAngle + i * 60 + 30;

            slots.get(i).setRotation(r + 90);

            // place around a circle.
            double radians = (float) Math.PI * r / 180.0f;
            slots.get(i).setCenter(0.5f + 0.275f * (float) Math.cos(radians),
                    0.5f + 0.275f * (float) Math.sin(radians));
        }

        // distance of the sector angle to 32.
        float distance = GameUtils.distance(wheelAngle % 60, 0, 32, 0);

        // check close for sound sector change.
        float maxDistance = 4f;

        // Within 4 degrees of a peg the marker tilts up to 10 degrees: at a distance of 2 it tilts
        // 5.
        if (distance <= maxDistance) {

            float wiggle = 10;

            float tilt = wiggle - (wiggle * distance / maxDistance);

            marker.setRotation(tilt);

        } else {

            // tick sound when the marker snaps back.
            if (marker.getRotation() != 0) {
                SoundManager.playSoundScaled(SoundManager.buttonSound, 0.5f);
            }

            marker.setRotation(0);
        }

        // PEGS
        updatePulse();
    }

    // We have decided to stop on a specific number - play a sound.
    private void stopOnSector() {
        // determine which sector / number we stopped on.
        int slotNumber = 9 - (int) Math.floor(wheelAngle / 60.0f);
        slotNumber = slotNumber % 6;

        result = numbers.get(slotNumber);

        SoundManager.playSound(SoundManager.buySound);
        addChild(landingEffect = new ParticleEmitter(this, 0.5f, 0.25f, 0.5f, 0.1f));

        // Phase 3 freezes updateSpin, since it handles only phases 1 and 2.
        phase = 3;
    }

    // angle inside the current 60 degree sector, offset by 30.
    private float getSectorAngle() {
        return (wheelAngle + 30) % 60;
    }

    // are we spinning.
    public boolean isSpinning() {
        return spinning;
    }

    // we've started spinning!
    public void startSpin() {
        spinning = true;
        phase = 1;
        // Start speed is random between 6.3 and 8.4 degrees per scaled frame.
        spinSpeed = (0.9f + 0.3f * (float) Math.random()) * 7.0f;
    }

    @Override
    public void update() {
        super.update();

        if (spinning) {
            updateSpin();
        }

        updateWheel();
    }

    // returns true when the wheel and any particle effects have finished.
    public boolean isLanded() {
        // Landed only after stopping, and only once the landing particles finish or none exist.
        if (spinning && phase == 3) {
            if (landingEffect == null || landingEffect.isExpired()) {
                return true;
            }
        }

        return false;
    }

    // returns the result and resets the state.
    public int takeResult() {
        // Clears spinning, so isLanded returns false until the next spin ends.
        resetState();
        return result;
    }
}
