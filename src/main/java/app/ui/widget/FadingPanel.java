/*
 * Fades a panel in to full alpha, runs subclass content while active, then fades it back out and
 * calls markFinished. update drives a three-state machine: fade-in, then active, then fade-out.
 * While active it calls the abstract updateContent and then checks whether the tracked bubble was
 * pressed, which starts the fade-out. Subclasses can also end the panel early through markDone,
 * finish or complete. Helper methods add a close or OK button, labels and wrapped text as
 * children.
 */
package app.ui.widget;

import app.actor.SceneNode;
import app.core.DisplayState;
import app.scene.ui.TextLabel;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.ui.font.FontLabel;
import com.jalrinor.alchemix.ui.font.WrappedFontLabel;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class FadingPanel extends SceneNode{
    protected TextLabel bubble;
    /**
     * Starts at 0.5 in every constructor; resetAlpha sets it to 0.
     */
    private float holdAlpha;
    private int state = 0; //0 -> fadeIn, 1 -> active, 2 -> fadeOut
	/**
	 * Has no background region; the panel is centred and starts fully transparent.
	 */
	public FadingPanel(){
        this.holdAlpha = 0.5f;
		resetSize();
        setCenter(0.5f, 0.5f);
        setAlpha(0.0f);
	}

    /**
     * Uses the panel background region, sized to the given width while keeping its aspect ratio.
     */
    public FadingPanel(float scale){
        this.holdAlpha = 0.5f;
        setRegion(SpriteRegions.panelBackground);
        setWidthKeepAspect(scale);
        setCenter(0.5f, 0.5f);
        setAlpha(0.0f);
    }

    public FadingPanel(TextureRegion region, float scale){
        this.holdAlpha = 0.5f;
        setRegion(region);
        setWidthKeepAspect(scale);
        setCenter(0.5f, 0.5f);
        setAlpha(0.0f);
    }

    /**
     * Alpha rises by DisplayState.scale * 0.05 per update, so at scale 1 a full fade takes 20
     * updates.
     */
    private void fadeIn(){
        if(getAlpha() < 1.0f){
            setAlpha(getAlpha() + DisplayState.scale * 0.05f);
            // State moves to active only when alpha reads back exactly 1.0f, and onFadeInComplete
            // runs first, so updateContent starts on the following update.
            if(getAlpha() == 1.0f){
                onFadeInComplete();
                state = 1;
            }
        }
    }

    private void fadeOut(){
        if(getAlpha() > 0.0f){
            setAlpha(getAlpha() - (DisplayState.scale * 0.05f));
            // State stays 2 after markFinished, so later updates skip fading once alpha is 0.
            if(getAlpha() == 0.0f){
                markFinished();
            }
        }
    }

    /**
     * Called once the fade-in has completed.
     */
    protected void onFadeInComplete() {}

	protected abstract void updateContent();

    @Override
    public void update(){
        super.update();
        switch(state){
        	case 0:{
        		fadeIn();
        		break;
    		}
    		case 1:{
    			// Content runs before the bubble check, so a markDone from updateContent and a
    			// bubble press in the same update both land on state 2.
    			updateContent();
                checkBubbleDone();
    			break;
    		}
            case 2:{
                fadeOut();
            }
        }
    }

    public void showDefaultBubble(){
        showBubble(0.15f, 0.95f, 0.02f);
    }

    /**
     * Removes any earlier bubble first, so only one close button is a child; width and centre are
     * relative values passed through to the node.
     */
    public void showBubble(float width, float x, float y){
        if (bubble != null) {
            removeChild(bubble);
        }
        bubble = new TextLabel(SpriteRegions.closeButton);
        this.addChild(bubble);
        bubble.setWidthKeepAspect(width);
        bubble.setCenter(x, y);
    }

    /**
     * Unlike showBubble, an earlier bubble is not removed here; only the newest is tracked by
     * checkBubbleDone.
     */
    protected TextLabel addBubble(float size, float topPad){
        bubble = new TextLabel(SpriteRegions.buttonBackground);
        this.addChild(bubble);
        bubble.setWidthKeepAspect(size);
        // Shows the OK string for the currently selected language.
        bubble.addTextFull(Fonts.mediumFont, LocalizedText.okButton[LocalizedText.selectedLanguage],
                0.5f, 0.48f, 976564223);
        bubble.setCenter(0.5f, topPad);
        return bubble;
    }

    public SceneNode addLabel(String text, BitmapFont font, float width, float x, float y){
        final SceneNode label = new SceneNode(SpriteRegions.labelBackground);
        this.addChild(label);
        label.setWidthKeepAspect(width);
        label.setCenter(x, y);
        FontLabel labelText = label.addTextNode(font, text, 0.5f, 0.5f);
        labelText.setColorPacked(976564223);
        return label;
    }

    public SceneNode addTitleLabel(String text, BitmapFont font, float width, float x, float y){
        final SceneNode label = new SceneNode(SpriteRegions.titleBackground);
        this.addChild(label);
        label.setWidthKeepAspect(width);
        label.setCenter(x, y);
        FontLabel labelText = label.addTextNode(font, text, 0.5f, 0.5f);
        labelText.setColorPacked(976564223);
        return label;
    }

    protected WrappedFontLabel addText(String text, float topPad){
        // Wraps at 85% of the panel's current width, then centres horizontally at the given
        // vertical position.
        WrappedFontLabel textBox = new WrappedFontLabel(Fonts.mediumFont, text, getWidth() * 0.85f);
        this.addChild(textBox);
        textBox.setCenter(0.5f, topPad);
        return textBox;
    }

    /**
     * complete and finish both call markDone, so an override such as DialogScene's, which also
     * slides sprites out, runs on every path.
     */
    public void complete(){
        markDone();
    }

	protected void setHoldAlpha(float alpha){
		this.holdAlpha = alpha;
	}

	protected void markDone(){
        state = 2;
	}

	protected void finish(){
		markDone();
	}    

	/**
	 * Finishes only when a bubble exists, is still attached to this panel and reports being
	 * pressed.
	 */
	protected void checkBubbleDone(){
		if(bubble != null){
			if(this.containsChild(bubble)){
				if(bubble.isPressed()){
					finish();
				}
			}
		}
	}

    public void resetAlpha(){
        setHoldAlpha(0.0f);
    }

	public float getHoldAlpha(){
		return this.holdAlpha;
	}

}
