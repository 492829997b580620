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
 * A sprite and text label node that fades in, plays a sound once when a press begins while it is in
 * view and interactable, and calls its listener every update while that holds.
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

    public TextLabel(TextureRegion tr) {
        super();
        this.setRegion(tr);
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

    public SceneNode addSprite(TextureRegion tr, float scale, float x, float y) {
        return addSpriteWithEffect(tr, scale, x, y, null);
    }

    public SceneNode addCenteredSprite(TextureRegion tr, float scale) {
        return addSpriteWithEffect(tr, scale, 0.5f, 0.5f, null);
    }

    public SceneNode addSpriteWithEffect(TextureRegion tr, float scale, float x, float y, ShaderEffect effect) {
        // Only one sprite is kept; adding another replaces the old one.
        if (sprite != null) {
            removeChild(sprite);
            sprite = null;
        }
        addChild(sprite = new SceneNode());
        sprite.setRegion(tr);
        sprite.setUniformSize(scale);
        sprite.setCenter(x, y);
        if(effect!=null) {
            sprite.setShaderHolder(effect);
        }
        return sprite;
    }

    public FontLabel addTextCentered(BitmapFont font, String str) {
        return addTextAt(font, str, 0.5f, 0.45f);
    }

    public FontLabel addTextAtHeight(BitmapFont font, String str, float h) {
        return addTextAt(font, str, 0.5f, h);
    }

    public FontLabel addTextAt(BitmapFont font, String str, float x, float y) {
        return addTextFull(font, str, x, y, -1);
    }

    /**
     * A color of -1 is passed through to setColorPacked unchanged by the convenience overloads.
     */
    public FontLabel addTextFull(BitmapFont font, String str, float x, float y, int color) {
        text = str;
        if (label == null) {
            addChild(label = new FontLabel(font, str));
        } else {
            label.setFont(font);
            label.setText(str);
        }
        label.setCenter(x, y);
        label.setColorPacked(color);
        return label;
    }

    public FontLabel addTextSwapped(String str, BitmapFont font, float x, float y) {
        return addTextAt(font, str, x, y);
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
     * Returns true when the label may show, a press has just begun with it in view, and it is not
     * paused; the sound plays on the first such call and again only after updateSoundFlag clears
     * the flag.
     */
    public boolean isPressed() {
        boolean displayable = canDisplay();
        if (displayable) {
            boolean soundish;
            if (paused) {
                soundish = false;
            } else if (isJustPressedInView()) {
                soundish = true;
            } else {
                soundish = false;
            }

            // play the sound only once until the flag is reset
            if (soundish && !soundPlayed) {
                SoundManager.playSoundScaled(SoundManager.buttonSound, 0.5f);
                soundPlayed = true;
            }

            return soundish;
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
