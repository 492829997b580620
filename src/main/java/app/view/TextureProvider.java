package app.view;

import app.actor.wobble.GemActor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Supplies texture regions by type and receives activation and arrival callbacks; GemActor calls
 * getRegion and onActivate.
 */
public interface TextureProvider {
    TextureRegion getRegion(int type);

    void onActivate(GemActor gemActor, int bonusType);

    void onArrival();

    TextureRegion getAlternateRegion(int type);
}
