/*
 * Two values naming which screen side a step's actor uses.
 */
package app.anim.cmd;

public enum Side {
    LEFT, RIGHT
}
