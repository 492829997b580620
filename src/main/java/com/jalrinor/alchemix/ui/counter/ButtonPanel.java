/*
 * Builds a bottom bar that attaches itself to the given parent and holds a menu icon button and a
 * coin counter. On each update it checks the menu button, and while that button reports pressed it
 * enqueues a GameMenu scene through the SceneManager singleton. Callers may add one callback
 * button with addButton or addCloseButton, and getButton then returns it.
 */
package com.jalrinor.alchemix.ui.counter;

import app.actor.SceneNode;
import app.callback.Callback;
import app.actor.scene.SceneManager;
import app.scene.ui.TextLabel;

import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.ui.menu.GameMenu;
import com.jalrinor.alchemix.ui.menu.MainMenu;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ButtonPanel extends SceneNode {
    private TextLabel button;
    private TextLabel menuButton;

    public ButtonPanel(SceneNode parent) {
        super();
        parent.addChild(this);
        this.setRegionAt(SpriteRegions.bottomBarBackground, 1.0F, 0.5f, 0.0F);
        this.setOffsetY(0.0F);
        this.menuButton = new TextLabel(SpriteRegions.menuIcon);
        this.addChild(this.menuButton);
        this.menuButton.setWidthKeepAspect(0.095F);
        this.menuButton.setCenter(0.862F, 0.6F);
        this.addScoreCounter();
    }

    private void addScoreCounter() {
        ScoreCounter counter = new ScoreCounter(this, 0.18F, 0.16F);
        counter.setFontAndColor(Fonts.largeFont, 42973951);
        counter.setCenter(0.5F, 0.4F);
    }

    @Override
    public void update() {
        super.update();
        if (this.menuButton != null && this.menuButton.isPressed()) {
            SceneManager.getInstance().enqueue(new GameMenu(true));
        }

    }

    /**
     * Returns null until addButton has run; after several calls it holds only the latest button.
     */
    public SceneNode getButton() {
        return this.button;
    }

    /**
     * Each call adds a new label node child and overwrites the button field, so earlier buttons
     * stay in the scene but can no longer be reached from here.
     */
    public TextLabel addButton(TextureRegion buttonImage, final Callback callback) {
        this.button = this.addLabelNode(buttonImage, 0.115F, 0.147F, 0.595F);
        this.button.setListener(callback);
        return this.button;
    }

    public void addCloseButton() {
        TextLabel button = this.addButton(SpriteRegions.roundButton, new Callback() {
            @Override
            public void run() {
                SceneManager.getInstance().enqueue(new MainMenu());
            }
        });
        button.addCenteredSprite(SpriteRegions.closeIcon, 0.5F);
    }
}
