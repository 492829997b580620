package app.actor.type;

/**
 * Three ways a piece type counts toward finishing a level.
 */
public enum CompletionType {
    TYPE_NOT_TO_COMPLETE,
    TYPE_DESTROY,
    TYPE_FILL_AREA_CEILS
}
