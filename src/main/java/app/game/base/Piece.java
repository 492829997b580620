/*
 * Models one board piece as a scene node that remembers a grid cell, glides its pixel offset
 * toward a target, and keeps integer status counters keyed by id. Each update() runs the base node
 * update, then updateAction, then updateVisuals. While not dying, moveByVelocity runs either the
 * acceleration steps, bobbing and drag tracking (phase 0) or a shrink, jump and grow move (phase
 * 1). Once dying, updateBehavior plays a fade-out instead. Positions come from the shared
 * GameContext cell size. In PuzzleScreen.simulatorMode, pieces jump straight to their targets and
 * report themselves settled.
 */
package app.game.base;

import app.actor.SceneNode;
import app.actor.wobble.GemActor;
import app.core.DisplayState;
import app.core.GameUtils;
import app.core.TouchInput;
import app.data.zone.ZoneInfo;
import app.game.physics.Counter;
import app.game.physics.ScreenRect;
import app.state.GameContext;

import com.jalrinor.alchemix.screen.PuzzleScreen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.HashMap;

public class Piece extends SceneNode {
    /**
     * Logical cell of the piece, kept apart from the pixel position; gridToPixelX/Y turn it into
     * the target offset.
     */
    protected int gridX;
    protected int gridY;
    /**
     * Pixel offset the piece is moving toward; stepX and stepY compare the current offset against
     * it every frame.
     */
    protected float targetX;
    protected float targetY;
    /**
     * Pixels per scaled frame, grown by accelX/accelY each frame and clamped to plus or minus
     * maxSpeed.
     */
    protected float velocityX;
    protected float velocityY;
    /**
     * Velocity used in the current frame's step, zeroed at the start of each step; on the arrival
     * frame it keeps the pre-snap speed for reboundOnSettle and placeMoving.
     */
    private float lastVelocityX;
    private float lastVelocityY;
    protected boolean dying = false;
    protected int kind;
    protected Piece parentPiece;
    protected Piece next;
    /**
     * Set during a rebound so isSettled reports the piece as settled while it bounces; cleared
     * when both velocities reach zero or a new target is set.
     */
    protected boolean launched = false;
    /**
     * Counters keyed by id; setStatus updates an existing entry instead of adding, so each id
     * appears at most once and lookups are linear scans.
     */
    private ArrayList<Counter> statuses = new ArrayList<Counter>();
    private ZoneInfo zone = null;
    private ZoneInfo trailZone = null;
    /**
     * Frame number to texture region, created lazily by putRegion; while null, frame changes leave
     * the current region alone.
     */
    private HashMap<Integer, TextureRegion> regions;
    protected boolean bobbing = false;
    protected boolean stopped = false;
    protected boolean active = true;
    protected boolean solid = false;
    protected boolean dead = false;
    protected boolean locked = false;
    /**
     * Phase 0 runs normal motion in updatePhase; phase 1 runs the pulseScale move started by
     * startMove.
     */
    protected int phase = 0;
    private int subPhase = 0;
    protected int layer = 0;
    /**
     * Starts at 1, so a single advance() drops it to 0 and starts dying.
     */
    protected int frame = 1;
    /**
     * Key code this piece accepts; -1 accepts any key in acceptsKey.
     */
    protected int filter = -1;
    protected int priority = 0;
    private boolean rotationSet = false;
    private float rotationOffset = 0;
    private int rotationSide = 0;
    protected boolean showing = false;

    private int moveCol;
    private int moveRow;
    private float cellOffsetX = 0;
    private float cellOffsetY = 0;

    protected float cellScale = 0.98f;
    protected float accelX;
    protected float accelY;
    /**
     * Per-frame scale change for bobbing; stepBob flips its sign between 0.009 and -0.009 at the
     * ends of the bob.
     */
    private float step = 0.009f;
    private boolean dragging = false;
    private float dragStartX = 0;
    private float dragStartY = 0;
    private float dragX = 0;
    private float dragY = 0;

    private float maxSpeed = 0;
    /**
     * Frames to wait before motion resumes, counted down by DisplayState.scale in moveByVelocity.
     */
    private float cooldown = 0;
    protected float baseScale = 1;
    /**
     * While true, each axis that reaches its target calls fireArrival; resetMotion sets it.
     */
    private boolean pendingCallback = false;
    /**
     * Mode read by reboundOnSettle: only 1 makes the piece bounce back on arrival. Any value is
     * reset to 0 on the first frame the piece comes to rest after moving.
     */
    private int nextState = 0;

    private boolean disabled = false;
    /**
     * Group whose world bounds become this piece's scissor on every flushSource call.
     */
    private ChildGroup pendingSource = null;


    /**
     * Statuses 1000 to 1002 start present with value 1, so new pieces pass isSelected, canRoll and
     * the 1001 motion gate. Speeds scale with the cell: for cellSize 64, acceleration is 0.64 and
     * the top speed is 64 pixels per frame.
     */
    public Piece() {
        addStatus(1000);
        addStatus(1001);
        addStatus(1002);

        accelX = GameContext.getContext().cellSize * 0.01f;
        accelY = GameContext.getContext().cellSize * 0.01f;
        maxSpeed = GameContext.getContext().cellSize * 1f;
    }


    /**
     * Runs after both axes step, so both velocities being zero means the piece is at rest. If it
     * moved last step and nextState is 1, it bounces back at sqrt(|v|)/1.6 in the opposite
     * direction. For example, lastVelocityX 6.4 gives about -1.58. launched is then set so
     * isSettled ignores the bounce.
     */
    private void reboundOnSettle() {
        if (velocityX == 0 && velocityY == 0) {
            if (launched) {
                launched = false;
            }
            if (lastVelocityX != 0 || lastVelocityY != 0) {
                if (nextState == 1) {
                    velocityX = (float)Math.sqrt(Math.abs(lastVelocityX)) / 1.6f * (lastVelocityX < 0 ? 1 : -1);
                    velocityY = (float)Math.sqrt(Math.abs(lastVelocityY)) / 1.6f * (lastVelocityY < 0 ? 1 : -1);
                    launched = true;
                }
                nextState = 0;
            }
        }
    }


    /**
     * Rebuilt from the group's current world bounds each update, so the clip follows the group if
     * it moves.
     */
    private void flushSource() {
        if (pendingSource != null) {
            setScissor(new ScreenRect(pendingSource.getWorldX(), pendingSource.getWorldY(), pendingSource.getWidth(), pendingSource.getHeight()));
        } else if (scissor != null) {
            scissor = null;
        }
    }


    /**
     * Clipping is only recomputed while showing. It turns on when the context is enabled and this
     * piece's 1x1 cell overlaps the context's originCol/originRow/cols/rows area.
     */
    private void updateVisuals() {
        flushSource();
        if (showing) {
            setClipping( GameContext.getContext().enabled && GameUtils.overlaps(getGridX(), getGridY(), 1, 1, GameContext.getContext().originCol, GameContext.getContext().originRow, GameContext.getContext().cols, GameContext.getContext().rows) );
        }
    }


    /**
     * Frame lookups that return no region keep the current region, but the size is fitted again
     * either way.
     */
    private void refreshRegion() {
        if (regions == null) {
            return;
        }

        TextureRegion region = regions.get(frame);
        if (region != null) {
            setRegion(region);
        }

        // Refitted even when no region exists for the frame. For example, cellSize 64 with
        // cellScale 0.98 fits the region inside 62.72 pixels.
        fitInsideSquare(getScaledSize());
    }


    /**
     * Sets only the grid and target; the piece animates there from its current offset, and
     * resetMotion arms the arrival callback.
     */
    private void placeAt(int col, int row) {
        setGrid(col, row);
        snapToGrid(col, row);
        resetMotion();
    }


    /**
     * Samples the touch point only while a drag is active, so getDragX/Y keep their last delta
     * after release.
     */
    private void updateDrag() {
        if (dragging) {
            dragX = TouchInput.getTouchX();
            dragY = TouchInput.getTouchY();
        }
    }


    private void placeAtGridOf(Piece other) {
        placeAt(other.getGridX(), other.getGridY());
    }


    private void stepX() {
        // Cleared every frame, so lastVelocityX is non-zero only on frames where this axis moved.
        // reboundOnSettle relies on that to detect the settle frame.
        lastVelocityX = 0;
        if (getOffsetX() < targetX) {
            velocityX += accelX;
            if (velocityX > maxSpeed) {
                velocityX = maxSpeed;
            }
            lastVelocityX = velocityX;
            // Snaps once the remaining distance is within one scaled step, so the piece never
            // overshoots. For example, offset 100, target 105, velocity 6.4 and scale 1 gives 5 ≤
            // 6.4, which snaps to 105 and zeroes the velocity. The following branch then sees
            // offset equal to target and does nothing.
            if (Math.abs(getOffsetX() - targetX) <= Math.abs(velocityX) * DisplayState.scale) {
                setOffsetX(targetX);
                velocityX = 0;
                if (pendingCallback) {
                    fireArrival();
                }
            }
        }
        // Also handles a piece carrying positive velocity past its target, such as after a
        // rebound: the velocity is pulled down by accelX each frame until it reverses.
        if (getOffsetX() > targetX) {
            velocityX -= accelX;
            if (velocityX < -maxSpeed) {
                velocityX = -maxSpeed;
            }
            lastVelocityX = velocityX;
            if (Math.abs(getOffsetX() - targetX) <= Math.abs(velocityX) * DisplayState.scale) {
                setOffsetX(targetX);
                velocityX = 0;
                if (pendingCallback) {
                    fireArrival();
                }
            }
        }
    }


    /**
     * Phase 1 skips stepMotion, so during the pulse the velocities stay as startMove left them
     * (zero) and addOffset adds nothing.
     */
    private void updatePhase() {
        switch (phase) {
            case 0:
                stepMotion();
                stepBob();
                updateDrag();
                break;
            case 1:
                pulseScale();
                break;
        }
    }


    private void moveByVelocity() {
        // In the simulator's headless run the piece jumps to its target without animating, and the
        // status and cooldown checks are skipped.
        if (PuzzleScreen.simulatorMode) {
            setPosition(targetX, targetY);
            return;
        }
        // Without status 1001 the piece freezes in place; die() removes it.
        if (!hasStatus(1001)) {
            return;
        }
        if (cooldown > 0) {
            cooldown -= DisplayState.scale;
            return;
        }
        // Velocity is updated before it is applied, so on an arrival frame the snap zeroes
        // velocity and the following addOffset adds nothing.
        updatePhase();
        addOffset(velocityX * DisplayState.scale, velocityY * DisplayState.scale);
    }


    /**
     * Can fire once per axis, so a move that finishes X and Y on different frames notifies the
     * renderer twice.
     */
    private void fireArrival() {
        GameContext.getContext().renderer.onArrival();
    }


    private void stepMotion() {
        stepX();
        stepY();
        // Must come after both axis steps, since it reads the velocities and last velocities they
        // just set.
        reboundOnSettle();
    }


    /**
     * Shrinks by 0.1*scale per frame until the scale is not above zero, jumps to moveCol/moveRow,
     * then grows back to 1 and returns to phase 0. At scale 1 that is about ten frames each way.
     * startMove already set the target to the new cell's pixels, so the piece is settled right
     * after the jump.
     */
    private void pulseScale() {
        switch (subPhase) {
            case 0:
                setScale(getAverageScale() - 0.1f * DisplayState.scale);
                if (getAverageScale() > 0) {
                    break;
                }
                setScale(0);
                moveToGrid(moveCol, moveRow);
                subPhase = 1;
                break;
            case 1:
                setScale(getAverageScale() + 0.1f * DisplayState.scale);
                if (getAverageScale() < 1) {
                    break;
                }
                setScale(1);
                phase = 0;
                break;
        }
    }


    private void stepY() {
        lastVelocityY = 0;
        if (getOffsetY() < targetY) {
            velocityY += accelY;
            if (velocityY > maxSpeed) {
                velocityY = maxSpeed;
            }
            lastVelocityY = velocityY;
            // The square root of the square is the absolute distance, the same test stepX uses.
            if (Math.sqrt(Math.pow(getOffsetY() - targetY, 2)) <= Math.abs(velocityY) * DisplayState.scale) {
                setOffsetY(targetY);
                velocityY = 0;
                if (pendingCallback) {
                    fireArrival();
                }
            }
        }
        if (getOffsetY() > targetY) {
            velocityY -= accelY;
            if (velocityY < -maxSpeed) {
                velocityY = -maxSpeed;
            }
            lastVelocityY = velocityY;
            if (Math.abs(getOffsetY() - targetY) <= Math.abs(velocityY) * DisplayState.scale) {
                setOffsetY(targetY);
                velocityY = 0;
                if (pendingCallback) {
                    fireArrival();
                }
            }
        }
    }


    private void resetVelocity() {
        velocityX = 0;
        velocityY = 0;
    }


    /**
     * Returns the first matching counter or null; hasStatus and setStatus build on this.
     */
    private Counter findStatus(int id) {
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).getId() == id) {
                return statuses.get(i);
            }
        }
        return null;
    }


    /**
     * Returns 0 for a missing id, so a status stored with value 0 reads the same as an absent one
     * here; hasStatus still tells them apart.
     */
    private int findStatusValue(int id) {
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).getId() == id) {
                return statuses.get(i).getValue();
            }
        }
        return 0;
    }


    /**
     * Centers the piece's width in the cell and adds cellOffsetX as a fraction of a cell. For
     * example, cellSize 64, width 60, col 3 and cellOffsetX 0.1 give 192 + 2 + 6.4 = 200.4.
     */
    private float gridToPixelX(int col) {
        float baseX = (GameContext.getContext().cellSize - getWidth()) / 2;
        float offsetPx = cellOffsetX * GameContext.getContext().cellSize;
        return col * GameContext.getContext().cellSize + baseX + offsetPx;
    }


    private void setTargetX(float x) {
        targetX = x;
        // In simulator mode the offset jumps to the target, so no animation is needed.
        if (PuzzleScreen.simulatorMode) {
            setOffsetX(x);
        }
    }


    private float gridToPixelY(int row) {
        float baseY = (GameContext.getContext().cellSize - getHeight()) / 2;
        float offsetPx = cellOffsetY * GameContext.getContext().cellSize;
        return row * GameContext.getContext().cellSize + baseY + offsetPx;
    }


    private void setTargetY(float y) {
        targetY = y;
        if (PuzzleScreen.simulatorMode) {
            setOffsetY(y);
        }
    }


    private void setTarget(float x, float y) {
        setTargetX(x);
        setTargetY(y);
        // Clears launched so a piece moving to a new target is not reported settled because of an
        // old bounce.
        launched = false;
    }


    private void applyScale(float scale) {
        fitInsideSquare(scale * GameContext.getContext().cellSize);
    }


    private void copyGridFrom(Piece source) {
        setGrid(source.getGridX(), source.getGridY());
    }


    private void setGridX(int x) {
        gridX = x;
    }


    private void setGridY(int y) {
        gridY = y;
    }


    private void setNextState(int state) {
        nextState = state;
    }


    private boolean canAcceptKey(int keyCode) {
        return acceptsKey(keyCode);
    }


    /**
     * Stricter than canAcceptKey: acceptsKey allows status 1011 or 1012, but this path needs 1011.
     */
    private boolean canAcceptKeyWhileBusy(int keyCode) {
        return hasStatus(1011) && acceptsKey(keyCode);
    }


    public boolean isSlowed() {
        return hasStatus(1013);
    }


    public boolean isPrimaryKind() {
        return kind == 1;
    }


    public void setPriority(int priority) {
        this.priority = priority;
    }


    public boolean canMove() {
        return hasStatus(1001) && hasStatus(1003);
    }


    public boolean isBurning() {
        return hasStatus(1006);
    }


    /**
     * Stored so applyRotation and applyRotationFrom can re-apply the same offset and side later;
     * until this runs, both of them do nothing.
     */
    protected void setFacing(float offset, int side) {
        rotationSet = true;
        this.rotationOffset = offset;
        this.rotationSide = side;
        applyRotation(side);
    }


    public boolean canRoll() {
        return hasStatus(1001) && hasStatus(1002);
    }


    public boolean isChilled() {
        return hasStatus(1005);
    }


    public void setParentPiece(Piece parent) {
        // Adds status 1016, which isMarked reports.
        addStatus(1016);
        this.parentPiece = parent;
    }


    protected boolean isShielded() {
        return hasStatus(1008);
    }


    public void setSolid(boolean solid) {
        this.solid = solid;
    }


    /**
     * Only pieces with status 1011 or 1012 respond. Setting stopped makes acceptsKey refuse
     * further keys until clearStopped. Frame 1 becomes 0 and the piece starts dying; a frame
     * already at or below 0 goes straight to dying.
     */
    public void advance() {
        if (!(hasStatus(1011) || hasStatus(1012))) {
            return;
        }
        stopped = true;
        if (frame > 0) {
            setFrame(frame - 1);
        }
        if (frame <= 0) {
            startDying();
        }
    }


    public boolean isLocked() {
        return locked;
    }


    /**
     * dragX/dragY start equal to the start point, so getDragX/Y begin at zero.
     */
    public void startDrag() {
        dragging = true;
        dragStartX = TouchInput.getTouchX();
        dragX = dragStartX;
        dragStartY = TouchInput.getTouchY();
        dragY = dragStartY;
    }


    public void onKey(int key) {
        if (canAcceptKey(key)) {
            advance();
        }
    }


    public boolean isCharged() {
        return hasStatus(1014);
    }


    /**
     * Unlike placeAt, this does not call resetMotion, so it neither arms the arrival callback nor
     * jumps in simulator mode.
     */
    public void placeInstant(int col, int row) {
        setGrid(col, row);
        snapToGrid(col, row);
        setNextState(4);
    }


    public void onKeyAlt(int key) {
        if (canAcceptKeyWhileBusy(key)) {
            advance();
        }
    }


    public boolean isActive() {
        return active;
    }


    /**
     * Grid and target change at once, so game logic sees the new cell while the pulse animation
     * plays. resetSource drops any clipping group first. Simulator mode skips the pulse by going
     * straight back to phase 0.
     */
    public void startMove(int col, int row) {
        resetSource();
        phase = 1;
        subPhase = 0;
        moveCol = col;
        moveRow = row;
        resetVelocity();
        setGrid(col, row);
        setTarget(gridToPixelX(gridX), gridToPixelY(gridY));
        setNextState(3);
        if (PuzzleScreen.simulatorMode) {
            phase = 0;
        }
    }


    public void deactivate() {
        active = false;
    }


    public boolean isMarked() {
        return hasStatus(1016);
    }


    public boolean isRevealed() {
        return hasStatus(1017);
    }


    /**
     * From the next update, updateAction runs the fade-out in updateBehavior instead of motion.
     */
    public void startDying() {
        dying = true;
    }


    /**
     * In simulator mode the piece jumps to its target and the callback is disarmed, since there is
     * no arrival to wait for.
     */
    public void resetMotion() {
        cooldown = 0;
        pendingCallback = true;
        if (PuzzleScreen.simulatorMode) {
            setPosition(targetX, targetY);
            pendingCallback = false;
            cooldown = 0;
        }
    }


    public boolean isSolid() {
        return solid;
    }


    /**
     * ChildGroup is passed where a Piece is expected, so it is a Piece subtype. Zeroing the
     * velocities keeps any previous motion from carrying into the attached position.
     */
    public void attachTo(ChildGroup group) {
        copyGridFrom(group);
        placeAtGridOf(group);
        setNextState(2);
        velocityX = 0;
        velocityY = 0;
        cooldown = 0;
    }


    public void snapToGrid(int col, int row) {
        setTarget(gridToPixelX(col), gridToPixelY(row));
    }


    /**
     * With status 1009, the piece finishes its move before fading. With status 1004, it grows by
     * step each frame and only fades after reaching 1.5. Otherwise it fades by 0.05*scale per
     * frame. markFinished runs once alpha reads exactly zero.
     */
    protected void updateBehavior() {
        if (PuzzleScreen.simulatorMode) {
            markFinished();
            return;
        }
        if (hasStatus(1009)) {
            moveByVelocity();
            if (!isSettled()) {
                return;
            }
        }
        if (hasStatus(1004)) {
            setScale(getAverageScale() + step);
            if (!(getAverageScale() < 1.5f)) {
                setAlpha(getAlpha() - 0.05f * DisplayState.scale);
                if (getAlpha() == 0) {
                    markFinished();
                }
            }
        } else {
            setAlpha(getAlpha() - 0.05f * DisplayState.scale);
            if (getAlpha() == 0) {
                markFinished();
            }
        }
    }


    public boolean isBusy() {
        if (PuzzleScreen.simulatorMode) {
            return false;
        }
        // A dying piece is never busy, even mid-move.
        return !isSettled() && !dying;
    }


    protected void applyRotationFrom(ChildGroup source) {
        if (rotationSet) {
            applyFacing(source.getDirection(), rotationSide, rotationOffset);
        }
    }


    /**
     * If it was mid-bounce, the last velocity is restored so the new move starts from that speed.
     * nextState 1 makes it rebound on arrival.
     */
    public void placeMoving(int col, int row) {
        if (launched) {
            launched = false;
            velocityX = lastVelocityX;
            velocityY = lastVelocityY;
        }
        placeAt(col, row);
        setNextState(1);
    }


    public void onStart() {
    }


    public final ZoneInfo getZone() {
        return zone;
    }


    protected void onFrameChanged() {
    }


    public TextureRegion getCurrentRegion() {
        if (regions == null) {
            return getRegion();
        }
        TextureRegion region = regions.get(frame);
        // Falls back to the node's current region when no region exists for this frame.
        return region != null ? region : getRegion();
    }


    public int getFrame() {
        return frame;
    }


    public void onEvent(GemActor actor) {
    }


    protected void updateAction() {
        if (dying) {
            updateBehavior();
        } else {
            moveByVelocity();
        }
    }


    public float getDragX() {
        return dragX - dragStartX;
    }


    public void onUpdateEnd() {
    }


    /**
     * While bobbing, the scale swings between baseScale and 1.1 at 0.009*scale per frame (about a
     * dozen frames each way from 1). When bobbing stops, it eases back down to baseScale and
     * clamps up if it undershoots.
     */
    protected void stepBob() {
        if (bobbing) {
            setScale(getAverageScale() + step * DisplayState.scale);
            if (getAverageScale() >= 1.1f && step > 0) {
                step = -0.009f;
            }
            if (getAverageScale() <= baseScale && step < 0) {
                step = 0.009f;
            }
        } else {
            step = 0.009f;
            if (getAverageScale() != baseScale) {
                if (getAverageScale() > baseScale) {
                    setScale(getAverageScale() - step * DisplayState.scale);
                }
                if (getAverageScale() < baseScale) {
                    setScale(baseScale);
                }
            }
        }
    }


    public float getDragY() {
        return dragY - dragStartY;
    }


    protected void applyRotation(int side) {
        if (rotationSet) {
            applyFacing(side, rotationSide, rotationOffset);
        }
    }


    public int getFilter() {
        return filter;
    }


    public void clearStopped() {
        stopped = false;
    }


    public final ZoneInfo getTrailZone() {
        return trailZone;
    }


    public void resetSource() {
        // Clears any scissor before flushSource, which does nothing once pendingSource is null.
        setScissor(null);
        pendingSource = null;
        flushSource();
    }


    public int getKind() {
        return kind;
    }


    /**
     * Always unlocks. Counts status 1021 down by one per call, stopping at 0 without removing the
     * status.
     */
    public void tickCooldown() {
        locked = false;
        if (hasStatus(1021)) {
            int timer = getStatusValue(1021);
            if (timer > 0) {
                timer--;
                setStatus(1021, timer);
            }
        }
    }


    public int getGridX() {
        return gridX;
    }


    /**
     * Position and target both become the cell's pixels, so isSettled holds immediately and no
     * animation follows.
     */
    public void snapTo(int col, int row) {
        setGrid(col, row);
        setPosition(gridToPixelX(col), gridToPixelY(row));
        setTarget(getOffsetX(), getOffsetY());
    }


    public int getGridY() {
        return gridY;
    }


    public int getLayer() {
        return layer;
    }


    public void removeStatus(int id) {
        // Removes only the first match; setStatus keeps ids unique, so that is the only one.
        if (findStatus(id) != null) {
            statuses.remove(findStatus(id));
        }
    }


    protected float getScaledSize() {
        return GameContext.getContext().cellSize * cellScale;
    }


    public void setBobbing(boolean bob) {
        this.bobbing = bob;
    }


    public void setZone(ZoneInfo zone) {
        this.zone = zone;
    }


    public int getStatusValue(int id) {
        return findStatusValue(id);
    }


    public void setDead(boolean dead) {
        this.dead = dead;
    }


    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }


    public Piece getParentPiece() {
        return parentPiece;
    }


    /**
     * A plain piece holds nothing; containers return the piece they hold.
     */
    public Piece getHeld() {
        return null;
    }


    protected void setFrame(int frame) {
        // The region is refreshed before the hook, so subclasses see the new texture in
        // onFrameChanged.
        this.frame = frame;
        refreshRegion();
        onFrameChanged();
    }


    public Piece getNext() {
        return next;
    }


    public boolean hasNext() {
        return next != null;
    }


    public void launch() {
    }


    public void onStateChange(int state) {
    }


    /**
     * Requires setParentPiece to have been called first, since parentPiece is not checked for null.
     */
    public int getParentGridX() {
        // Requires setParentPiece to have been called first, since parentPiece is not checked for
        // null.
        return parentPiece.getGridX();
    }


    protected void die() {
        // Removing 1001 stops moveByVelocity and makes isSettled true. Removing 1000 makes
        // isSelected false.
        addStatus(999);
        removeStatus(1000);
        removeStatus(1001);
        dead = true;
        solid = false;
    }


    public int getParentGridY() {
        return parentPiece.getGridY();
    }


    protected void putRegion(int index, TextureRegion region) {
        if (regions == null) {
            regions = new HashMap<Integer, TextureRegion>();
        }
        regions.put(index, region);
    }


    public boolean isDisabled() {
        return disabled;
    }


    public boolean hasStatus(int id) {
        return findStatus(id) != null;
    }


    public void attachSource(ChildGroup source) {
        // Applied at once and again on every update through updateVisuals.
        pendingSource = source;
        flushSource();
    }


    public boolean finishDrag() {
        // Returns true only on the first call after the touch is released, and ends the drag.
        if (dragging && !TouchInput.isDown()) {
            dragging = false;
            return true;
        }
        return false;
    }


    protected void setTrailZone(ZoneInfo zone) {
        this.trailZone = zone;
    }


    protected void setRegionAndScale(TextureRegion region, float scale) {
        setRegion(region);
        applyScale(scale);
    }


    public void setBaseScale(float scale) {
        // stepBob treats this as the rest scale to bob from and to return to.
        baseScale = scale;
        setScale(scale);
    }


    @Override
    public boolean isClipped() {
        // clip against board rect in host Y-down coords
        if (GameContext.getContext().boardRect != null) {
            Rectangle boardRect = GameContext.getContext().boardRect;
            // The board rect is flipped into Y-down coordinates: for display height 800, a rect
            // with y 100 and height 500 has its top at 800 - 600 = 200. Without a board rect, the
            // piece is clipped against the whole screen.
            return !GameUtils.overlaps(getWorldX(), getWorldY(), getWidth(), getHeight(),
                    boardRect.x, DisplayState.height - (boardRect.y + boardRect.height), boardRect.width, boardRect.height);
        }
        return !GameUtils.overlaps(getWorldX(), getWorldY(), getWidth(), getHeight(), 0, 0, DisplayState.width, DisplayState.height);
    }


    public void setKind(int kind) {
        this.kind = kind;
    }


    public boolean isStuck() {
        return hasStatus(1007);
    }


    public void setGrid(int col, int row) {
        setGridX(col);
        setGridY(row);
    }


    public boolean isSettled() {
        if (PuzzleScreen.simulatorMode) {
            return true;
        }
        if (!hasStatus(1001)) {
            return true;
        }
        if (launched) {
            return true;
        }
        // Treated as arrived within 0.01 pixels of the target on both axes combined.
        if (Math.sqrt(Math.pow(getOffsetX() - targetX, 2) + Math.pow(getOffsetY() - targetY, 2)) <= 0.01f) {
            return true;
        }
        return false;
    }


    @Override
    public void update() {
        // Motion runs before updateVisuals, so clipping and scissor use this frame's grid and
        // group position.
        super.update();
        updateAction();
        updateVisuals();
    }


    public boolean isConfused() {
        return hasStatus(1010);
    }


    public boolean isSelected() {
        return hasStatus(1000);
    }


    public boolean isDead() {
        return dead;
    }


    public boolean isStopped() {
        return stopped;
    }


    public void setLayer(int layer) {
        this.layer = layer;
    }


    // Shifts the piece inside its cell by the given offset toward a side and turns it to match.
    protected void applyFacing(int side, int direction, float offset) {
        float x = 0;
        float y = 0;
        float rotation;
        // Sides 0 and 1 shift vertically; sides 2 and 3 shift horizontally. direction 1 picks the
        // sign and angle. For example, side 2 with direction 1 and offset 0.2 gives x 0.2 and
        // rotation 90. The offset is a fraction of a cell, applied through gridToPixelX/Y.
        switch (side) {
            case 0:
                y = direction == 1 ? -offset : offset;
                rotation = direction == 1 ? 0 : 180;
                break;
            case 1:
                y = direction != 1 ? -offset : offset;
                rotation = direction != 1 ? 0 : 180;
                break;
            case 2:
                x = direction != 1 ? -offset : offset;
                rotation = direction != 1 ? -90 : 90;
                break;
            case 3:
                x = direction == 1 ? -offset : offset;
                rotation = direction == 1 ? -90 : 90;
                break;
            default:
                rotation = 0;
                break;
        }
        setCellOffset(x, y);
        // Re-places the piece immediately with the new cell offset instead of animating it.
        snapTo(getGridX(), getGridY());
        setRotation(rotation);
    }


    public boolean isFlashing() {
        return hasStatus(1009);
    }


    protected void setCellOffset(float x, float y) {
        this.cellOffsetX = x;
        this.cellOffsetY = y;
    }


    public boolean isExpiring() {
        return hasStatus(1012) || hasStatus(1011);
    }


    protected boolean isBlinking() {
        return hasStatus(1004);
    }


    public void moveToGrid(int col, int row) {
        // Moves the drawn position only; grid and target stay as they are.
        setPosition(gridToPixelX(col), gridToPixelY(row));
    }


    public boolean isDying() {
        return dying;
    }


    protected void addStatus(int id) {
        setStatus(id, 1);
    }


    public boolean isWaiting() {
        return hasStatus(1011);
    }


    public boolean isDragging() {
        return dragging;
    }


    protected void setStatus(int id, int value) {
        // Updates an existing counter in place, otherwise adds one, so ids stay unique.
        if (findStatus(id) != null) {
            findStatus(id).setValue(value);
        } else {
            statuses.add(new Counter(id, value));
        }
    }


    public boolean acceptsKey(int keyCode) {
        // Refuses keys after advance() has set stopped, or when neither status 1011 nor 1012 is
        // present.
        if (stopped || !(hasStatus(1012) || hasStatus(1011))) {
            return false;
        }
        if (filter != -1 && filter != keyCode) {
            return false;
        }
        return true;
    }


    public boolean isIgnited() {
        return hasStatus(1015);
    }


    public void lock() {
        locked = true;
    }


    public boolean isPoisoned() {
        return hasStatus(1018);
    }


    public void onLand(boolean softLand) {
    }
}
