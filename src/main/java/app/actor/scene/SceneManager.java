/*
 * Drives modal panels, transient effects and one overlay sequence from a single shared instance,
 * with update and render called each frame. Panel index 0 is the front: only it updates, and once
 * finished it is disposed and removed, exposing the next. A full-screen black backdrop eases
 * toward the front panel's hold alpha and is drawn just beneath it, dimming effects and the panels
 * behind.
 */
package app.actor.scene;

import app.actor.SceneNode;
import app.ui.widget.FadingPanel;
import app.core.DisplayState;
import app.screen.flow.ScreenManager;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.screen.PuzzleScreen;
import com.jalrinor.alchemix.stage.ExitMenu;
import com.jalrinor.alchemix.ui.menu.GameMenu;
import com.jalrinor.alchemix.sequence.SequencePlayer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class SceneManager {
    /**
     * Built lazily by getInstance; reset drops it so the next call starts with empty lists.
     */
    private static SceneManager instance;

    private ArrayList<FadingPanel> queue;

    private ArrayList<SceneNode> effects;

    private FadingPanel gameMenu, exitMenu;

    private SequencePlayer overlay;


    private SceneNode backdrop;

    private float backdropAlpha = 0;

    private SceneManager() {
        queue = new ArrayList<>();
        effects = new ArrayList<>();
        backdrop = new SceneNode();
        backdrop.setRegion(SpriteRegions.overlayRegion);
        backdrop.setSize(DisplayState.width, DisplayState.height);
    }

    public static void reset() {
        instance = null;
    }

    public static SceneManager getInstance() {
        if (instance == null) {
            instance = new SceneManager();
        }
        return instance;
    }

    /**
     * Moves alpha by 0.045 × DisplayState.scale per update toward the front panel's hold alpha, or
     * toward 0 with no panels, clamping at the target: at scale 1, going from 0 to a hold alpha of
     * 0.6 takes 14 updates, the last clamped from 0.63.
     */
    private void updateBackdrop() {
        if (queue.isEmpty()) {
            if (backdropAlpha > 0) backdropAlpha -= 0.045f * DisplayState.scale;
            if (backdropAlpha < 0) backdropAlpha = 0;
        } else {
            float targetAlpha = queue.get(0).getHoldAlpha();

            if (backdropAlpha < targetAlpha) {
                backdropAlpha += 0.045f * DisplayState.scale;
                if (backdropAlpha > targetAlpha) {
                    backdropAlpha = targetAlpha;
                }
            }
            if (backdropAlpha > targetAlpha) {
                backdropAlpha -= 0.045f * DisplayState.scale;
                if (backdropAlpha < targetAlpha) {
                    backdropAlpha = targetAlpha;
                }
            }
        }
        backdrop.setColor(0, 0, 0, backdropAlpha);
    }

    /**
     * Finished effects are disposed and removed in the same pass; i-- revisits the element that
     * shifted into the freed slot.
     */
    private void updateEffects() {
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).update();
            if (effects.get(i).isFinished()) {
                effects.get(i).disposeRecursive();
                effects.remove(i--);
            }
        }
    }

    private void updateOverlay() {
        if (overlay != null) {
            overlay.update();
            if (overlay.isFinished()) {
                overlay.disposeRecursive();
                overlay = null;
            }
        }
    }

    private void updateQueue() {
        if (queue.isEmpty()) return;

        queue.get(0).update();
        // Size is rechecked in case the front panel's own update emptied the queue.
        if (queue.size() > 0 && queue.get(0).isFinished()) {
            queue.get(0).disposeRecursive();
            queue.remove(0);
        }
    }

    public void addEffect(SceneNode effectPanel) {
        // In the simulator's headless run, new effects and panels are dropped rather than queued.
        if (PuzzleScreen.simulatorMode)
            return;
        effects.add(effectPanel);
    }

    /**
     * Ignored in simulator mode or for null; otherwise the panel goes to index 0, in front of any
     * panel already showing.
     */
    public void enqueue(FadingPanel fadingPanel) {
        if (PuzzleScreen.simulatorMode)
            return;
        if (fadingPanel != null)
            queue.add(0, fadingPanel);
    }

    /**
     * Only queued panels are disposed here; effects and the overlay are let go without
     * disposeRecursive, whereas clearSafely disposes effects and keeps the overlay.
     */
    public void clearAll() {
        for (int i = 0; i < queue.size(); i++) {
            queue.get(i).disposeRecursive();
        }

        queue.clear();
        effects.clear();
        overlay = null;
    }

    public void clearSafely() {
        try {
            for (int i = 0; i < queue.size(); i++) {
                queue.get(i).disposeRecursive();
            }
            queue.clear();
            for (int i = 0; i < effects.size(); i++) {
                effects.get(i).disposeRecursive();
            }
            effects.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order sets layering: effects first, then panels from back to front with the backdrop just
     * before the front one, then the overlay on top.
     */
    public void render(SpriteBatch batch) {
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).render(batch);
        }
        // With no panels the backdrop still draws while its alpha is fading out.
        if (queue.isEmpty()) {
            if (backdropAlpha > 0)
                backdrop.render(batch);
        } else {
            for (int i = queue.size() - 1; i >= 0; i--) {
                if (i == 0) {
                    backdrop.render(batch);
                }
                if (queue.get(i).getWorldAlpha() != 0)
                    queue.get(i).render(batch);
            }
        }

        if (overlay != null) {
            overlay.render(batch);
        }
    }

    public FadingPanel firstItem() {
        if (queue.size() > 0) {
            return queue.get(0);
        }
        return null;
    }

    public boolean hasOverlay() {
        return overlay != null;
    }

    public boolean isQueueEmpty() {
        return queue.isEmpty();
    }

    /**
     * For the first group of states and for state 1, a press completes the stored menu if it is
     * still queued, or else queues a new one only when no panel is showing; other listed states go
     * to another state, and any other state does nothing.
     */
    public void handleBackPress() {
        switch(ScreenManager.getInstance().getLastState()) {
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 2:
            case 150:
                // When the stored menu is still queued, complete is called and the reference
                // dropped; the panel leaves the queue only when updateQueue finds it finished.
                if (gameMenu != null && queue.contains(gameMenu)) {
                    gameMenu.complete();
                    gameMenu = null;
                } else if (getInstance().isQueueEmpty()) {
                    gameMenu = new GameMenu(false);
                    enqueue(gameMenu);
                }
                break;
            case 200:
                ScreenManager.getInstance().goTo(3);
                break;
            case 3:
                ScreenManager.getInstance().goTo(4);
                break;
            case 1:
                if (exitMenu != null && queue.contains(exitMenu)) {
                    exitMenu.complete();
                    exitMenu = null;
                } else if (getInstance().isQueueEmpty()) {
                    exitMenu = new ExitMenu();
                    enqueue(exitMenu);
                }
                break;
            case 4:
                ScreenManager.getInstance().goTo(1);
                break;
            case 6:
                ScreenManager.getInstance().goTo(3);
                break;
        }
    }

    /**
     * loadStep is called right away, so overlay must not be null; a previous overlay is replaced
     * without being disposed.
     */
    public void setOverlay(SequencePlayer overlay) {
        this.overlay = overlay;
        overlay.loadStep();
    }

    public void update() {
        updateBackdrop();
        updateOverlay();
        updateEffects();
        updateQueue();
    }
}
