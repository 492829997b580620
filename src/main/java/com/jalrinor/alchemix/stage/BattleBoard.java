/*
 * Builds the level-complete panel with a sound, the level number, a title, the score, up to three
 * filled pips, a continue button and a skeleton animation that drifts left and right while
 * bobbing. Each update polls the button. If the session's elapsed value is nonzero, a press
 * returns to screen 1. If it is zero, a track unlock check decides between screen 3 and the next
 * level. Sometimes a rocking sign leading to screen 6 appears and freezes the drifting animation.
 */
package com.jalrinor.alchemix.stage;

import app.actor.SceneNode;
import app.actor.SkeletonActor;
import app.callback.Trigger;
import app.core.DisplayState;
import app.screen.flow.ScreenManager;
import app.scene.ui.TextLabel;
import app.ui.widget.FadingPanel;
import com.jalrinor.alchemix.animation.ParticleBurst;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.AnimationCache;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.spawns.state.SessionState;
import com.jalrinor.alchemix.stage.rules.StageRules;
import com.jalrinor.alchemix.game.rules.milestones.AchievementFactory;
import com.jalrinor.alchemix.ui.font.WrappedFontLabel;

public class BattleBoard extends FadingPanel {

    private WrappedFontLabel scoreLabel;

    private boolean swaying = true;

    private SkeletonActor pendulum;

    /**
     * Horizontal step per update, set to 0.4% of the animation's width; its sign gives the
     * direction.
     */
    private float swaySpeed;

    private float baseY;

    private float swayPhase;

    private boolean advanced = false;

    private TextLabel actionButton;

    public BattleBoard(int pips, int score) {

        SoundManager.playSoundScaled(SoundManager.levelCompletedSound,1.0f);

        configurePanel();

        addTextNode(Fonts.largeFont, LocalizedText.levelCompletedTitle[LocalizedText.selectedLanguage], 0.5f, 0.25f).
                setColorPacked(976564223);

        createScoreLabel(score);
        createPips(pips);
        createActionButton();

        // If the animation can't be built, the stack trace is printed and pendulum stays null, so
        // swayPendulum does nothing.
        try {

            SkeletonActor pen = new SkeletonActor(AnimationCache.COMPLETED);
            addChild(pen);

            pen.fitInside(1.0f, 1.1f);
            pen.setCenter(0.53f, 1.16f);
            // The offset subtracts the panel's own world Y, so the animation sits at the screen
            // height less 1.2 of its own height.
            pen.setOffsetY(DisplayState.height - getWorldY() - pen.getHeight() * 1.2f);
            pendulum = pen;

            swaySpeed = pendulum.getWidth() * 0.004f;
            baseY = pendulum.getOffsetY();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The milestone fires for levels 20, 30, 40 and so on, that is, above 19 and a multiple of
        // 10.
        if(SessionState.getInstance().level > 19){
            if (SessionState.getInstance().level % 10 == 0) {
                GameProgress.getInstance().onLevelMilestone();
            }
        }


    }

    private void handleUnlock() {

        int mode = SessionState.getInstance().mode;

        // Only modes 1 and 2 check a track. A track with a newly reached scene jumps to scene 3,
        // which shows it; otherwise the level advances.
        if (mode == 1 || mode == 2) {

            // Any exception from creating or querying the track is swallowed and falls through to
            // advanceLevel.
            try {

                if (AchievementFactory.createTrack(SessionState.getInstance().mode).hasNewUnlock()) {
                    ScreenManager.getInstance().goTo(3);
                } else {
                    advanceLevel();
                }

                return;

            } catch (Exception ex) {
            }
        }

        advanceLevel();
    }

    private void createActionButton() {

        addChild(actionButton = new TextLabel(SpriteRegions.actionButtonFrame));
        actionButton.setWidthKeepAspect(0.5f);
        actionButton.setCenter(0.5f, 0.8f);
        actionButton.addTextCentered(Fonts.mediumFont, LocalizedText.continueButton[LocalizedText.selectedLanguage]).
                setColorPacked(976564223);

       // The sign appears after more than five completed levels when roulette is available, or
       // otherwise on a 30% random chance.
       if ((GameProgress.getInstance().getCompletedLevelTotal() > 5 && GameProgress.getInstance().canRoulette()) || Math.random() < 0.3f) {
            swaying = false;
            createRoamingSign(1.2f);
        }

    }

    private void createRoamingSign(float y) {
        final TextLabel sign = new TextLabel(SpriteRegions.roamingSign);
        addChild(sign);
        sign.setWidthKeepAspect(0.3f);
        sign.setCenter(0.75f, y + 0.1f);

        sign.setListener(() -> ScreenManager.getInstance().goTo(6));

        sign.setUpdater(new Trigger() {

            float speed = 1f;

            @Override
            public void fire() {

                sign.addRotation(speed);

                // Rotation moves one degree per update and reverses once past ±10, so the sign
                // rocks between about -11 and 11 degrees. For example, at 11 with speed 1 the
                // speed becomes -1.
                if (sign.getRotation() < -10f && speed < 0f || sign.getRotation() > 10f && speed > 0f) {
                    speed = -speed;
                }

            }

        });
    }

    private void createScoreLabel(int score) {

        SceneNode scorePlate = addRegionNode(SpriteRegions.scorePlate, 0.75f, 0.5f, 0.5f);
        scorePlate.setWidth(getWidth() * 0.55f);
        scorePlate.setCenterX(0.5f);

        // The score sits on a second line under the localized caption, wrapped to the panel width.
        scoreLabel = addFontLabel(Fonts.mediumFont,
                LocalizedText.scoreLabel[LocalizedText.selectedLanguage] + ":\n" +
                score, 0.5f, 0.5f, getWidth());

        scoreLabel.setColorPacked(976564223);
    }

    /**
     * Fills the first `pips` slots, so a value of 2 fills the left and middle pips. Values of 3
     * or more fill all three.
     */
    private void createPips(int pips) {

        SceneNode starBack = addRegionNode(SpriteRegions.starBoard, 1.5f, 0.5f, -0.2f);

        for (int n = 0; n < 3; n++) {

            // The middle pip is offset 0.07 from the outer two, and the outer pips tilt ±17
            // degrees, forming an arc with x positions 0.32, 0.50 and 0.68.
            float relY = 0.44f;

            if (n == 1) {
                relY -= 0.07f;
            }

            SceneNode pip = starBack.addRegionNode(SpriteRegions.starSlot, 0.17f, n * 0.18f + 0.32f, relY);

            if (n == 0) {
                pip.addRotation(-17f);
            }

            if (n == 2) {
                pip.addRotation(17f);
            }

            if (n < pips) {

                SceneNode sprite = pip.addRegionNode(SpriteRegions.starFill, 1.0f, 0.5f, 0.5f);

                if (n == 0) {
                    sprite.addRotation(-17f);
                }

                if (n == 2) {
                    sprite.addRotation(17f);
                }

                // Particle burst on gained pips only
                ParticleBurst burst = new ParticleBurst(sprite, n);
                sprite.addChild(burst);

            }

        }

    }

    private void configurePanel() {

        setRegion(SpriteRegions.panelFrame);
        fitInside(0.68f, 0.38f);
        setCenter(0.5f, 0.45f);

        // The level is shown plus one, so a stored level of 0 reads as 1.
        addLabel(LocalizedText.levelLabel[LocalizedText.selectedLanguage] + " " + (SessionState.getInstance().level + 1), Fonts.mediumFont, 0.55f, 0.5f, 0f);

    }


    private void advanceLevel() {

        // Guards against advancing twice when the button reports pressed on several updates.
        if (advanced) {
            return;
        }

        advanced = true;

        // The last level is one below the mode's base limit. With a limit of 30, level 29 goes to
        // screen 3 instead of incrementing.
        boolean isEnd = SessionState.getInstance().level >= StageRules.getBaseLimit(SessionState.getInstance().mode) - 1;

        if (!isEnd) {
            SessionState.getInstance().level++;
            SessionState.getInstance().refresh();
        } else {
            ScreenManager.getInstance().goTo(3);
        }

    }

    private void handleTap() {

        if (SessionState.getInstance().elapsed == 0) {
            handleUnlock();
        } else {
            ScreenManager.getInstance().goTo(1);
        }

    }

    private void swayPendulum() {

        if (!swaying) {
            return;
        }

        if (pendulum != null) {

            pendulum.addOffset(swaySpeed, 0f);

            // The direction checks stop it from reversing again while it is still past a bound.
            // Moving right past 75% of screen width turns it left and mirrors it. Moving left
            // below 25% turns it back and unmirrors it.
            if (pendulum.getWorldX() > DisplayState.width * 0.75f && swaySpeed > 0f) {
                swaySpeed = -swaySpeed;
                pendulum.setFlip(true, false);
            }

            if (pendulum.getWorldX() < DisplayState.width * 0.25f && swaySpeed < 0f) {
                swaySpeed = -swaySpeed;
                pendulum.setFlip(false, false);
            }

            swayPhase += DisplayState.scale * 0.1f;
            // The bob amplitude is 1.5% of the panel width, and the phase advances 0.1 per display
            // scale unit on each update.
            pendulum.setOffsetY(baseY + getWidth() * 0.015f * (float) Math.sin(swayPhase));

        }

    }

    @Override
    protected void updateContent() {

        if (actionButton.isPressed()) {
            handleTap();
        }

        swayPendulum();

    }

}
