package app.scene.ui;

import app.actor.SceneNode;
import app.actor.scene.SceneManager;
import app.callback.Callback;
import app.core.DisplayState;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.shader.ShaderEffect;
import com.jalrinor.alchemix.ui.font.FontLabel;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A sprite and text label node that fades in, plays a sound once when a press begins on it while
 * it is interactable, and calls its listener every update while that holds.
 */
public class TextLabel extends SceneNode {
    private FontLabel label = null;

    private SceneNode sprite;

    private Callback listener;


    private boolean paused = false;

    private boolean soundPlayed = false;

    public TextLabel() {
        super();
    }

    public TextLabel(TextureRegion region) {
        super();
        this.setRegion(region);
    }

    private void fadeIn() {
        if (getAlpha() < 1) {
            setAlpha(getAlpha() + DisplayState.scale * 0.05f);
            if (getAlpha() > 1) {
                setAlpha(1);
            }
        }
    }

    /**
     * The listener runs on every update where isPressed returns true, not only once.
     */
    private void notifyListener() {
        if (listener != null)
            if (isPressed()) {
                listener.run();
            }
    }

    private void updateSoundFlag() {
        if (isPressed()) {
            // Alpha is reset to 0.4 each such update, and fadeIn then raises it, so the label
            // stays partly faded while active.
            setAlpha(0.4f);
        } else if (soundPlayed) {
            soundPlayed = false;
        }
    }

    /**
     * Interactable only with an empty queue or when the front panel accepts this label.
     */
    private boolean canDisplay() {
        return SceneManager.getInstance().isQueueEmpty() ||
                SceneManager.getInstance().firstItem().hasChildDeep(this, true);
    }

    public SceneNode addSprite(TextureRegion region, float scale, float x, float y) {
        return addSpriteWithEffect(region, scale, x, y, null);
    }

    public SceneNode addCenteredSprite(TextureRegion region, float scale) {
        return addSpriteWithEffect(region, scale, 0.5f, 0.5f, null);
    }

    public SceneNode addSpriteWithEffect(TextureRegion region, float scale, float x, float y, ShaderEffect effect) {
        // Only one sprite is kept; adding another replaces the old one.
        if (sprite != null) {
            removeChild(sprite);
            sprite = null;
        }
        addChild(sprite = new SceneNode());
        sprite.setRegion(region);
        sprite.setUniformSize(scale);
        sprite.setCenter(x, y);
        if(effect!=null) {
            sprite.setShaderHolder(effect);
        }
        return sprite;
    }

    public FontLabel addTextCentered(BitmapFont font, String text) {
        return addTextAt(font, text, 0.5f, 0.45f);
    }

    public FontLabel addTextAtHeight(BitmapFont font, String text, float y) {
        return addTextAt(font, text, 0.5f, y);
    }

    public FontLabel addTextAt(BitmapFont font, String text, float x, float y) {
        return addTextFull(font, text, x, y, -1);
    }

    /**
     * A color of -1 is passed through to setColorPacked unchanged by the convenience overloads.
     */
    public FontLabel addTextFull(BitmapFont font, String text, float x, float y, int color) {
        this.text = text;
        if (label == null) {
            addChild(label = new FontLabel(font, text));
        } else {
            label.setFont(font);
            label.setText(text);
        }
        label.setCenter(x, y);
        label.setColorPacked(color);
        return label;
    }

    public FontLabel addTextSwapped(String text, BitmapFont font, float x, float y) {
        return addTextAt(font, text, x, y);
    }

    @Override
    public void update() {
        super.update();
        if (paused) return;
        updateSoundFlag();
        fadeIn();
        notifyListener();
    }

    public String getText() {
        return text;
    }

    private String text = "";

    /**
     * Returns true when the label may show, a press has just begun on it, and it is not
     * paused; the sound plays on the first such call and again only after updateSoundFlag clears
     * the flag.
     */
    public boolean isPressed() {
        boolean displayable = canDisplay();
        if (displayable) {
            boolean pressed;
            if (paused) {
                pressed = false;
            } else if (isJustPressedInside()) {
                pressed = true;
            } else {
                pressed = false;
            }

            // play the sound only once until the flag is reset
            if (pressed && !soundPlayed) {
                SoundManager.playSoundScaled(SoundManager.buttonSound, 0.5f);
                soundPlayed = true;
            }

            return pressed;
        } else {
            return false;
        }
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * Pausing dims to 0.4 only when faded is true; unpausing leaves alpha for fadeIn to restore.
     */
    public void setPaused(boolean paused, boolean faded) {
        this.paused = paused;
        if (paused && faded) {
            setAlpha(0.4f);
        }
    }
}
