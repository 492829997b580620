package app.dialog;

import app.actor.SceneNode;
import app.actor.SkeletonActor;
import app.actions.BoundedMover;
import app.anim.cmd.ParamKey;
import app.anim.cmd.Side;
import app.anim.cmd.StepConfig;
import app.core.DisplayState;
import app.core.TouchInput;
import app.ui.widget.FadingPanel;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.ui.font.WrappedFontLabel;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

/**
 * Dialog scene that plays a sequence of steps: text bubbles, character
 * sprites on the left or right that slide in and out, and images.
 */
public class DialogScene extends FadingPanel {

    /**
     * Dialog that runs one step each time it becomes idle and closes after the last step.
     */
    private ArrayList<StepConfig> steps;
    private SceneNode captionLabel;       //current dialog bubble
    private SceneNode leftSprite;         //left character sprite
    private SceneNode rightSprite;        //right character sprite
    private ArrayList<SceneNode> exitingSprites = new ArrayList<SceneNode>(); //sprites animating off-screen
    /**
     * Starts at -1 so the first advance runs step 0.
     */
    private int stepIndex = -1;
    /**
     * Counted down by scale per frame; steps 2, 3 and 4 set it to 30.
     */
    private float delay = 0.0f;           //delay before next step

    public DialogScene() {
        super();
        steps = new ArrayList<StepConfig>();
        this.resetSize();
    }

    /**
     * Adds a step.
     * @param step the step to append
     * @return this scene
     */
    public DialogScene addStep(StepConfig step) {
        steps.add(step);
        return this;
    }

    private void slideOut(Side side) {
        switch (side) {
            case LEFT:
                if (leftSprite != null) {
                    // Moves the sprite to half a screen past the left edge; removeExitedSprites
                    // detaches it once it is clipped.
                    leftSprite.addChild(new BoundedMover(-DisplayState.width / 2, leftSprite.getOffsetY(), 0.05f));
                    exitingSprites.add(leftSprite);
                    // Clearing the slot lets a new sprite take this side while the old one is
                    // still leaving.
                    leftSprite = null;
                }
                break;
            case RIGHT:
                if (rightSprite != null) {
                    rightSprite.addChild(new BoundedMover(DisplayState.width * 1.5f, rightSprite.getOffsetY(), 0.05f));
                    exitingSprites.add(rightSprite);
                    rightSprite = null;
                }
                break;
            default:
        }
    }

    /**
     * Adds sprite based on the step configs
     * @param animId the sprite's animation
     * @param side the side of the screen the sprite will be added to
     */
    private void addStepSprite(int animId, Side side) {
        placeSprite(animId, side, true);
    }

    //Applies a sprite to the scene with specified xy offset
    private void placeSprite(int animId, Side side, boolean animated) {
        SkeletonActor sprite = new SkeletonActor(animId);
        applyTalkStyle(sprite, animId);
        this.addChild(sprite);

        if (side == Side.LEFT) {
            // A sprite that is still leaving is not removed here, because it is no longer held in
            // leftSprite.
            if (leftSprite != null && this.containsChild(leftSprite)) {
                this.removeChild(leftSprite);
            }
            leftSprite = sprite;
        } else {
            if (rightSprite != null && this.containsChild(rightSprite)) {
                this.removeChild(rightSprite);
            }
            rightSprite = sprite;
        }

        float scale = 0.35f;
        float xOffset = side == Side.LEFT ? 0.4f : 1.0f;
        boolean flip = side == Side.RIGHT;
        float yOffset = 0.83f;

        switch (animId) {
        case 21:
            scale = 0.43f;
            xOffset = side == Side.LEFT ? 0.4f : 1.08f;
            yOffset = 0.84f;
            flip = side == Side.RIGHT;
            break;

        case 10: // Cat
            scale = 0.95f;
            xOffset = side == Side.LEFT ? 0.725f : 1.25f;
            // Flip is inverted for id 10 compared with the other ids.
            flip = side != Side.RIGHT;
            break;

        case 1:
        case 0:
        case 3:
            scale = 0.6f;
            xOffset = side == Side.LEFT ? 0.5f : 1.1f;
            yOffset = 0.7f;
            flip = side == Side.RIGHT;
            break;
        }

        // Height is scaled by 16/9, so 0.35 gives about 0.62.
        sprite.fitInside(scale, scale * 16.0f / 9.0f);
        sprite.setCenter(xOffset, yOffset);
        sprite.setFlip(flip, false);

        if (animated == true) {
            float xPos = sprite.getOffsetX();
            // Starts half a panel width off-screen on its own side, then moves back to xPos.
            sprite.addOffsetX((side == Side.LEFT ? -this.getWidth() : this.getWidth()) / 2.0f);
            sprite.addChild(new BoundedMover(xPos, sprite.getOffsetY(), 0.05f));
        }
    }

    /**
     * Checks for character-specific animation overrides.
     */
    private void applyTalkStyle(SkeletonActor sprite, int animId) {
        if (animId == 10) {
            sprite.setAnimation("cat_talk");
        }
    }

    //STEP CONTROLS

    //Clears the previous dialog and plays the next step
    private void runStep(StepConfig step) {
        switch (step.getType()) {
        case 1: //text
            showTextBubble(step.getText(), step.getActor());
            break;
        case 2: //animation
            addStepSprite(step.getAnimationId(), step.getActor());
            delay = 30.0f;
            break;
        case 3: //slide out
            slideOut(step.getActor());
            delay = 30.0f;
            break;
        case 4: //image
            showImage(step.getTexture(ParamKey.OBJECT_TEXTURE), step.getFloat(ParamKey.SCALE_TO_WIDTH), step.getFloat(ParamKey.SCALE_TO_HEIGHT));
            delay = 30.0f;
            break;
        case 5: //static character
            addStaticSprite(step.getAnimationId(), step.getActor());
            break;
        }
    }

    //Displays a text bubble having string text
    //@param side position
    private void showTextBubble(String text, Side side) {
        if (captionLabel != null) {
            this.removeChild(captionLabel);
        }

        // Texts under 20 characters get a smaller bubble and a different position.
        boolean shortText = text.length() < 20;
        final SceneNode bubble = new SceneNode(SpriteRegions.bubbleBackground);
        this.addChild(bubble);
        bubble.fitInside(shortText ? 0.25f : 0.45f, shortText ? 0.20f : 0.40f);
        WrappedFontLabel textLabel = bubble.addFontLabel(Fonts.mediumFont, text, 0.5f, 0.5f, bubble.getWidth() * 0.95f);
        textLabel.setColorPacked(976564223);
        System.out.println(textLabel.getHeight() + " " + bubble.getHeight());
        // Grows the bubble when the text fills at least 90% of its height, giving 15% headroom.
        if(textLabel.getHeight() >= bubble.getHeight() * 0.9f){
            bubble.setHeight(textLabel.getHeight() * 1.15f);
            textLabel.setCenter(0.5f, 0.5f);
        }

        SceneNode quoteTail = bubble.addBackRegionNode(SpriteRegions.bubbleTail, 0.1f, side == Side.LEFT ? 0.05f : 0.95f, 1.08f);
        quoteTail.setOffsetY(bubble.getHeight() * 0.99f);
        if (side == Side.RIGHT) {
            // Mirrors the tail so that it points toward the right-hand speaker.
            quoteTail.setScaleX(-1.0f);
        }

        if (shortText) { //additional adjustments for short caption
            bubble.setCenter(side == Side.LEFT ? 0.4f : 0.6f, 0.63f);
        } else {
            bubble.setCenter(side == Side.LEFT ? 0.55f : 0.45f, 0.58f);
        }
        captionLabel = bubble;
    }

    //Clears the dialog bubble then runs the next step
    private void advanceStep() {
        if (captionLabel != null) {
            this.removeChild(captionLabel);
            captionLabel = null;
        }
        // Step index only increases; the last step leads to markDone.
        if (!isLastStep()) {
            stepIndex++;
            runStep(steps.get(stepIndex));
        } else {
            markDone();
        }
    }

    private boolean isLastStep() {
        return stepIndex >= steps.size() - 1;
    }

    private boolean isIdle() {
        // Idle means no delay is left and either no caption is shown or a press has just begun
        // on the panel.
        return delay == 0.0f && (captionLabel == null || this.isJustPressedInside());
    }

    private void showImage(TextureRegion region, Float widthScale, Float heightScale) {
        final SceneNode imageBackObject = new SceneNode(SpriteRegions.bubbleBackground);
        this.addChild(imageBackObject);
        // The backing is 10% larger than the requested size and the image fills 90% of it.
        imageBackObject.fitInside(widthScale * 1.1f, heightScale * 1.1f);
        imageBackObject.setCenter(0.5f, 0.36f);

        final SceneNode imageObject = new SceneNode(region);
        imageBackObject.addChild(imageObject);
        imageObject.fitInside(0.9f, 0.9f);
        imageObject.setCenter(0.5f, 0.5f);
    }

    private void addStaticSprite(int animId, Side side) {
        placeSprite(animId, side, false);
    }

    //Removes off-screen character sprites
    private void removeExitedSprites() {
        for (int i = 0; i < exitingSprites.size(); i++) {
            if (exitingSprites.get(i).isClipped()) {
                this.removeChild(exitingSprites.get(i));
                // Decrementing i after removal keeps the next element from being skipped.
                exitingSprites.remove(i);
                i--;
            }
        }
    }

    @Override
    protected void updateContent() {
        if (delay > 0.0f) {
            delay -= DisplayState.scale;
            if (delay < 0.0f) {
                delay = 0.0f;
            }
        }
        if (isIdle()) {
            // Clears the press that caused the advance, so it cannot also act on later steps.
            TouchInput.clearJustPressed();
            if (isLastStep()) {
                markDone();
            } else {
                advanceStep();
            }
        }

        removeExitedSprites();
    }

    @Override
    protected void markDone() {
        super.markDone(); // starts the fade-out
        // Both character sprites slide out while the panel fades out.
        slideOut(Side.LEFT);
        slideOut(Side.RIGHT);
    }
}
