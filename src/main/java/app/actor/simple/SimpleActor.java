/*
 * Plain piece whose only setup is marking itself solid when constructed.
 */
package app.actor.simple;

import app.game.base.Piece;

public class SimpleActor extends Piece {

    public SimpleActor() {
        setSolid(true);
    }
}
