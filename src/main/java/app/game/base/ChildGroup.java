/*
 * A grid cell piece that owns an ordered list of child pieces and answers most questions by
 * scanning that list, where the first match wins. Priority, alpha during fade-in, rotation,
 * draw-disabled and the stopped flag are pushed down to the children. addChild keeps the list in
 * the same layer order as the parent's child order and records the primary GemActor. A separate
 * pending queue, filled by queueChild, is pruned on each update by the filter flag, liveness and
 * direction. Key selection goes through the topmost expiring or waiting child and sets stopped,
 * which blocks further selection until clearStopped.
 */
package app.game.base;

import app.actor.SceneNode;
import app.actor.wobble.GemActor;
import app.core.DisplayState;
import app.state.GameContext;
import app.state.direction.DirectionUtils;
import com.jalrinor.alchemix.atlas.GameRegions;
import com.jalrinor.alchemix.screen.PuzzleScreen;

import java.util.ArrayList;

public class ChildGroup extends Piece {
	
	/**
	 * Set by addChild for a primary-kind child and cleared by removeChild.
	 */
	private GemActor primary;
	
	/**
	 * List order matters: every find and has method returns the first match in this order.
	 */
	private ArrayList<Piece> children = new ArrayList<Piece>();
	/**
	 * Updates left to wait before the alpha starts rising; clamped at 0.
	 */
	private float fadeDelay = 0;
	/**
	 * While true, fadeIn neither counts down nor raises alpha.
	 */
	private boolean paused = false;
	/**
	 * Kept within the values DirectionUtils accepts (else 0); pruneChildren uses 0 to 3 to choose
	 * a side.
	 */
	private int direction = 0;
	private boolean filterEnabled = false;
	/**
	 * Background node whose region updateColorByState switches on the highlight.
	 */
	private SceneNode label;
	
	public ChildGroup() {
		super();
		setSize(GameContext.getContext().cellSize, GameContext.getContext().cellSize);
		label = addRegionNode(GameRegions.regionCell, 0.97f, 0.5f,  0.5f);
	}
	
	/**
	 * Children take the same priority, and addChild also applies it to each newcomer.
	 */
	@Override
	public void setPriority(int priority) {
		super.setPriority(priority);
		for (int i = 0; i < children.size(); i++) {
			children.get(i).setPriority(priority);
		}
	}
	

	// keeps the order of the children list in step with their layer order inside the parent
	public void sortChildren() {
    	boolean sorted = false;
		// Repeats full passes until one pass makes no swap.
		while(sorted==false) {
    		sorted = true;
    		for(int i = 0; i < children.size()-1; i++) {
    			for(int j = i+1; j < children.size(); j++) {
					// A pair is out of order when layer order and parent index order disagree;
					// equal layers are never swapped. This needs a parent, since getParent() is
					// dereferenced.
					if (
							((children.get(i).getLayer()>children.get(j).getLayer()) && (getParent().indexOfChild(children.get(i))<getParent().indexOfChild(children.get(j)))) 
							|| ((children.get(i).getLayer()<children.get(j).getLayer()) && (getParent().indexOfChild(children.get(i))>getParent().indexOfChild(children.get(j))))
							) {
						Piece s1 = children.get(i);
						Piece s2 = children.get(j);
						children.set(i, s2);
						children.set(j, s1);
						// Swapping in the parent too keeps both orders matched. For example, A
						// (layer 2, index 0) and B (layer 1, index 1) become B then A in both.
						getParent().swapChildren(children.get(i), children.get(j));
						sorted = false;
					}
    			}
    		}
    	}
	}
	
	/**
	 * Pieces attached through queueChild; only pruneChildren takes them out.
	 */
	private ArrayList<Piece> pending = new ArrayList<Piece>();
	
	// drops queued pieces that are gone, unfiltered, or on the far side of this cell for the direction
	private void pruneChildren() {
		for (int i = 0; i < pending.size(); i++) {
			Piece piece = pending.get(i);
			// While the filter is off, every queued piece is dropped on the next update.
			boolean remove = (
					filterEnabled==false || piece == null || piece.isDead() || piece.isFinished()
					);
			if (!remove) {
				// Directions 0..3 each reject pieces on one side of this cell, including pieces
				// level with it; other modes reject none.
				switch(direction) {
					case 0:
						remove = (piece.getWorldY()>=getWorldY());
						break;
					case 1:
						remove = (piece.getWorldY()<=getWorldY());
						break;
					case 2:
						remove = (piece.getWorldX()<=getWorldX());
						break;
					case 3:
						remove = (piece.getWorldX()>=getWorldX());
						break;
				}
			}
			
			if (remove) {
				if (piece != null) {
					// Undoes the attachSource done in queueChild.
					piece.resetSource();
				}
				pending.remove(i);
				// Step back so the element shifted into slot i is still checked.
				i--;
			}
		}
	}
	
	/**
	 * The piece must be non-null. Adding it twice queues it twice.
	 */
	public void queueChild(Piece piece) {
		piece.attachSource(this);
		pending.add(piece);
	}
	
	public int getDirection() {
		return direction;
	}
	
	/**
	 * isBurning calls this with the current direction.
	 */
	public boolean hasMatchingSlot(int state) {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).hasStatus(1022)
					&& children.get(i).getStatusValue(1023)==state) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns a new list in child order, which is empty when nothing is charged.
	 */
	public ArrayList<Piece> collectCharged() {
		ArrayList<Piece> charged = new ArrayList<Piece>();
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isCharged()) {
				charged.add(children.get(i));
			}
		}
		return charged;
	}
	
	public boolean hasChargedChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isCharged()) {
				return true;
			}
		}
		return false;
	}

	public boolean hasIgnitedChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isIgnited()) {
				return true;
			}
		}
		return false;
	}
	
	public Piece findIgnitedChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isIgnited()) {
				return children.get(i);
			}
		}
		return null;
	}

	public boolean hasPoisonedChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isPoisoned()) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean isMarked() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isMarked()) {
				return true;
			}
		}
		return false;
	}
	public boolean hasMarkedChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isMarked()) {
				return true;
			}
		}
		return false;
	}
	public Piece findHolder() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isMarked()) {
				return children.get(i);
			}
		}
		return null;
	}
	@Override
	public Piece getHeld() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isMarked()) {
				return children.get(i).getHeld();
			}
		}
		return null;
	}

	public GemActor getPrimary() {
		return primary;
	}
	
	public boolean hasPrimary() {
		return getPrimary() != null;
	}

	@Override
	public Piece getNext() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).hasNext()) {
				return children.get(i).getNext();
			}
		}
		return null;
	}

	/**
	 * Counts only solid, non-dead children, unlike findByKindId and findKindId, which accept any
	 * child of the kind.
	 */
	public boolean hasKind(int kind) {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).getKind()==kind 
					&& children.get(i).isSolid() == true
					&& children.get(i).isDead() == false) {
				return true;
			}
		}
		return false;
	}
	

	public Piece findByKindId(int kind) {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).getKind()==kind ) {
				return children.get(i);
			}
		}
		return null;
	}
	
	public boolean hasChildOfKind(int kind) {
		if (findByKindId(kind)!=null) {
			return true;
		}
		return false;
	}
	
	public boolean hasChildWithStatus(int id) {
		if (findByFlag(id)!=null) {
			return true;
		}
		return false;
	}
	
	/**
	 * True for any solid child that is not dead.
	 */
	public boolean hasChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isSolid() == true
					&& children.get(i).isDead() == false) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Uses the same solid and non-dead filter as hasKind.
	 */
	public int getKindCount(int kind) {
		int count = 0;
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).getKind()==kind 
					&& children.get(i).isSolid() == true
					&& children.get(i).isDead() == false) {
				count++;
			}
		}
		return count;
	}
	
	public Piece findKindId(int kind) {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).getKind()==kind ) {
				return children.get(i);
			}
		}
		return null;
	}
	
	public Piece findByFlag(int id) {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).hasStatus(id)) {
				return children.get(i);
			}
		}
		return null;
	}
	

	@Override
	public void update() {
		super.update();
		fadeIn();
		pruneChildren();
	}
	
	/**
	 * The delay runs out first, then alpha rises by 0.05 per unit of scale; at scale 1 it takes
	 * about 20 updates from 0 to 1.
	 */
	private void fadeIn() {
		if (paused==false) {
			if (fadeDelay > 0) {
				fadeDelay -= DisplayState.scale;
				if (fadeDelay<0) {
					fadeDelay = 0;
				}
			} else {
				if (getAlpha() < 1) {
					setAlpha(getAlpha()+DisplayState.scale*0.05f);
					// Children follow the cell's alpha only while it is still below 1.
					syncChildren();
				}
			}
		}
	}
	
	private void syncChildren() {
		for (int i = 0; i < children.size(); i++) {
			children.get(i).setAlpha(getAlpha());
		}
	}
	
	/**
	 * A selected piece is refused if a selected child is already present, and a piece already in
	 * the list is ignored. Otherwise the child takes the cell's rotation and priority and is
	 * sorted into layer order. A primary-kind piece must be a GemActor, and it replaces any
	 * earlier primary reference.
	 */
	public void addChild(Piece gem) {
		if (containsCollider()==true&&gem.isSelected()==true) {
			System.out.println("Contains Collide Objects");
			return;
		}
		if (children.contains(gem)==false) {
			children.add(gem);
			gem.applyRotationFrom(this);
			gem.setPriority(priority);
			if (children.size()>1) {
				sortChildren();
			}
			if (gem.isPrimaryKind()) {
				this.primary = (GemActor) gem;
			}
		}
	}
	
	/**
	 * Null is ignored. primary is cleared for any primary-kind piece passed in, whether or not it
	 * is the stored one.
	 */
	public void removeChild(Piece gem) {
		if (gem == null) {
			return;
		}
		children.remove(gem);
		if (gem.isPrimaryKind()) {
			this.primary = null;
		}
	}
	
	public boolean containsChild(Piece gem) {
		return children.contains(gem);
	}
	
	@Override
	public void onStart() {
		for (int i = 0; i < children.size(); i++) {
			children.get(i).onStart();
		}
	}
	
	/**
	 * The live list: changes made through it skip addChild's checks and sorting.
	 */
	public final ArrayList<Piece> getChildren() {
		return children;
	}
	
	public boolean isFilterEnabled() {
		return filterEnabled;
	}
	
	public void setFilterEnabled(boolean filterEnabled) {
		this.filterEnabled = filterEnabled;
	}

	public boolean containsCollider() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isSelected()) {
				return true;
			}
		}
		return false;
	}
	
	public Piece findCollider() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isSelected()) {
				return children.get(i);
			}
		}
		return null;
	}
	
	@Override
	public boolean isConfused() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isConfused() ) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isMovable() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).canMove() ) {
				return true;
			}
		}
		return false;
	}
	
	public Piece findMovable() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).canMove() ) {
				return children.get(i);
			}
		}
		return null;
	}
	
	public boolean hasExpiring() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isExpiring() ) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Picks the highest layer among non-primary expiring children, and the strict > keeps the
	 * earliest on ties. Layers [2, 5, 5] return index 1. Since the search starts at -1, negative
	 * layers are never chosen.
	 */
	public Piece findTopExpiring() {
		int index = -1;
		int layer = -1;
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isPrimaryKind()==false) {
				if (children.get(i).getLayer()>layer&&children.get(i).isExpiring()) {
					index = i;
					layer = children.get(i).getLayer();
				}
			}
		}
		if (index!=-1){
			return children.get(index);
		} 
		return null;
	}
	
	public boolean hasWaiting() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isWaiting() ) {
				return true;
			}
		}
		return false;
	}
	
	public boolean hasActive() {
		return findFirst() != null;
	}
	/**
	 * Same rule as findTopExpiring but for waiting children.
	 */
	public Piece findTopWaiting() {
		int index = -1;
		int layer = -1;
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isPrimaryKind()==false) {
				if (children.get(i).getLayer()>layer&&children.get(i).isWaiting()) {
					index = i;
					layer = children.get(i).getLayer();
				}
			}
		}
		
		if (index!=-1){
			return children.get(index);
		} 
		return null;
	}
	
	private boolean highlighted = false;
	
	public boolean isHighlighted() {
		return highlighted;
	}
	
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		updateColorByState();
	}
	/**
	 * Expiring children take precedence over waiting ones.
	 */
	public Piece getEnabled() {
		if (findTopExpiring()!=null) {
			return findTopExpiring();
		}
		if (findTopWaiting()!=null) {
			return findTopWaiting();
		}
		return null;
	}
	
	@Override
	public void tickCooldown() {
		for (int i = 0; i < children.size(); i++) {
			children.get(i).tickCooldown();
		}
	}
	
	/**
	 * stopped is set even when nothing is found, so selectSecondary is blocked too until
	 * clearStopped.
	 */
	public void selectPrimary(int value) {
		if (stopped == true) {
			return;
		}
		stopped = true;
		Piece target = findTopExpiring();
		if (target!=null) {
			target.onKey(value);
		}
	}
	
	/**
	 * Unlike selectPrimary, this sets stopped only when a target handled the key.
	 */
	public void selectSecondary(int value) {
		if (stopped == true) {
			return;
		}
		Piece target = findTopWaiting();
		if (target!=null) {
			target.onKeyAlt(value);
			stopped = true;
		}
	}
	
	/**
	 * True when the first active child has no confused child at its layer or above.
	 */
	public boolean canSwap() {
		if (hasActive()) {
			if (hasConfusedAbove(findFirst())==false){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void clearStopped() {
		stopped = false;
		for (int i = 0; i < children.size(); i++) {
			children.get(i).clearStopped();
		}
	}
	
	/**
	 * Returns null when there is no primary, because removeChild ignores null.
	 */
	public Piece take() {
		GemActor primary = getPrimary();
		removeChild(primary);
		return primary;
	}
	
	/**
	 * False for a non-child. Only a higher non-primary expiring child blocks it, so an equal layer
	 * does not.
	 */
	public boolean isTopmost(Piece piece) {
		if (children.contains(piece)==false) {
			return false;
		}
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isPrimaryKind()==false) {
				if (children.get(i) != piece) {
					if (children.get(i).getLayer()>piece.getLayer()&&children.get(i).isExpiring()) {
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Uses >=, so a confused child on the same layer counts, but the piece itself is skipped.
	 */
	public boolean hasConfusedAbove(Piece piece) {
		if (!children.contains(piece)) {
			return false;
		}
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isConfused() ) {
				if (children.get(i) != piece) {
					if (children.get(i).getLayer()>=piece.getLayer()) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public Piece findFirst() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isActive() ) {
				return children.get(i);
			}
		}
		return null;
	}
	
	public Piece findSlowedChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isSlowed() ) {
				return children.get(i);
			}
		}
		return null;
	}
	
	public boolean hasSlowedChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isSlowed() ) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Frozen here means slowed and stuck at once.
	 */
	public Piece findFrozenChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isSlowed() && children.get(i).isStuck()) {
				return children.get(i);
			}
		}
		return null;
	}
	
	public boolean hasFrozenChild() {
		return findFrozenChild() != null;
	}
	
	@Override
	public boolean hasNext() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).hasNext() ) {
				return true;
			}
		}
		return false;
	}
	
	public Piece findFlashing() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isFlashing() ) {
				return children.get(i);
			}
		}
		return null;
	}
	
	public boolean hasFlashing() {
		return findFlashing() != null;
	}
	
	@Override
	public boolean acceptsKey(int key) {
		if (getEnabled()!=null) {
			return getEnabled().acceptsKey(key);
		}
		return false;
	}
	
	private void updateColorByState() {
		if (highlighted == false) {
			label.setRegion(GameRegions.regionCell);
		} else {
			label.setRegion(GameRegions.regionCellHighlighted);
		}
	}
	
	public void activatePreferred() {
		if (getEnabled()!=null) {
			getEnabled().advance();
		}
	}

	public Piece findDeadChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isDead() ) {
				return children.get(i);
			}
		}
		return null;
	}
	
	@Override
	public void onEvent(GemActor gem) {
		for (int i = 0; i < children.size(); i++) {
			children.get(i).onEvent(gem);
		}
	}

	public boolean hasDeadChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isDead()) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean isBusy() {
		// In the simulator's headless run a cell reports not busy whatever the cell or children say.
		if (PuzzleScreen.simulatorMode) {
			return false;
		}
		// Besides the cell's own state, any busy child makes the cell busy.
		if (super.isBusy()) {
			return true;
		}
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isBusy()) {
				return true;
			}
		}
		return false;
	}
	
	public boolean hasFinishedChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isFinished()) {
				return true;
			}
		}
		return false;
	}
	
	public Piece findFinishedChild() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isFinished()) {
				return children.get(i);
			}
		}
		return null;
	}

	@Override
	public boolean isBurning() {
		if (hasMatchingSlot(direction)) {
			return true;
		}
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isBurning()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isChilled() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isChilled()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isShielded() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isShielded()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isRevealed() {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isRevealed()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * An invalid value falls back to 0, and children get the stored value, not the argument.
	 */
	public void setDirection(int direction) {
		if (DirectionUtils.isValidDirection(direction)) {
			this.direction = direction;
		} else {
			this.direction = 0;
		}
		for (int i = 0; i < children.size(); i++) {
			children.get(i).applyRotation(this.direction);
		}
	}
	
	/**
	 * Needs a primary, plus status 999 on every other child; a primary with no other children is
	 * complete.
	 */
	public boolean isComplete() {
		if (getPrimary() == null) {
			return false;
		}
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).isPrimaryKind()==false) {
				if (children.get(i).hasStatus(999)==false) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public void setDrawDisabled(boolean drawDisabled) {
		super.setDrawDisabled(drawDisabled);
		for (int i = 0; i < children.size(); i++) {
			children.get(i).setDrawDisabled(drawDisabled);
		}
	}
	
}
