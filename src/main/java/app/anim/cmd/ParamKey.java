package app.anim.cmd;

/**
 * Represents expected data keys, indicating the data object the key is stored
 * in.
 */
public enum ParamKey {
    /**
     * The comments name the value type stored under each key.
     */
    ANIMATION_ID, //int
    OBJECT_TEXTURE, //TextureRegion
    SCALE_TO_WIDTH, //float
    SCALE_TO_HEIGHT //float
}
