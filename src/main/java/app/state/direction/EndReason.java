package app.state.direction;

/**
 * Possible reasons a game ends; the constants carry no data.
 */
public enum EndReason {

    TYPE_NONE,
    TYPE_TURNS_ENDED,
    TYPE_GRID_FILLED,
    TYPE_BARRIERS_OVERFLOW,
    TYPE_SURRENDER,
    TYPE_BOMBS_TIMER_OUT

}
