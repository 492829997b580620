/*
 * Runs a star-reward popup with a row of star cards. On each update the last remaining card is
 * selected; on later updates it spins, shrinks, fades and drifts toward the progress bar. Once it
 * reaches the bar's Y it is removed with a particle burst and a sound, and one star fill is added
 * to GameProgress. When the fill reaches 15 while not paused, winGame rolls the roulette,
 * completes the bar and pauses. finish only lets the panel close once every card is gone.
 */
package com.jalrinor.alchemix.stage;

import app.actions.ParticleEmitter;
import app.actor.SceneNode;
import app.actor.SkeletonActor;
import app.core.DisplayState;
import app.ui.widget.FadingPanel;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.AnimationCache;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.ui.font.WrappedFontLabel;
import com.jalrinor.alchemix.ui.progress.StarProgressBar;

import java.util.ArrayList;

public class PairingScene extends FadingPanel {
    /**
     * Holds only the moving star sprites; the slot sprites beneath them are not tracked.
     */
    private ArrayList<SceneNode> cards;
    private SkeletonActor cat;
    private StarProgressBar progressBar;
    private WrappedFontLabel label;
    /**
     * Null between cards; selectCard then picks the next one.
     */
    private SceneNode selectedCard;
    /**
     * Once true, no further win check runs.
     */
    private boolean paused = false;
    /**
     * Counts removed cards; it picks which removal sound plays.
     */
    private int removedCount = 0;
    /**
     * Lowered by DisplayState.scale on each update and reset to a random value in [100, 200) once
     * it reaches zero.
     */
    private float countdown = 30.0f;

    public PairingScene(int cardCount) {
        resetAlpha();

        setupPanel();

        // With GameProgress disabled, the panel starts paused, and the bar is shown complete because
        // addProgressBar runs after this check.
        if (!GameProgress.getInstance().isEnabled())
            paused = true;

        // Must follow the paused check, since addProgressBar reads paused.
        addProgressBar();

        addLabel();

        showDefaultBubble();
        addCards(cardCount);
        addCat();
    }

    private void winGame() {
        GameProgress.getInstance().rollRoulette();

        progressBar.complete();
        paused = true;
        // The label already exists at this point, so addLabel only resets its text, position and
        // colour.
        addLabel();
    }

    private void addCat() {
        cat = new SkeletonActor(AnimationCache.CAT, "cat_lezha");
        addChild(cat);
        cat.setWidthKeepAspect(1.0F);
        cat.setCenter(0.7F, -0.08F);
    }

    private void addLabel() {

        String title = LocalizedText.starRewardHint[LocalizedText.selectedLanguage];

        // The first call creates the label wrapped to 70% of the panel width; later calls reuse
        // it.
        if (label == null) {
            label = new WrappedFontLabel(Fonts.mediumFont, title, getWidth() * 0.7F);
            addChild(label);
        } else
            label.setText(title);

        label.setCenter(0.5F, 0.74F);
        label.setColorPacked(976564223);
    }

    private void addProgressBar() {
        progressBar = new StarProgressBar(this, 0.6F);
        progressBar.setCenter(0.4F, 0.48F);

        if (paused)
            progressBar.complete();
    }

    private void addCards(int count) {
        cards = new ArrayList<SceneNode>();

        for (int i = 0; i < count; i++) {
            // Cards are spaced 0.24 apart and centred on 0.5. For count 3 the offset is 0.5 - 0.36
            // + 0.12, giving x = 0.26, 0.50 and 0.74.
            float x = 0.5F - ((count * 0.24F) / 2.0F) + (i * 0.24F) + 0.12F;

            // The slot is added first so it sits behind the star at the same spot and stays after
            // the star is removed.
            addRegionNode(SpriteRegions.starSlot, 0.192F, x, 0.25F);

            SceneNode card = addRegionNode(SpriteRegions.starFull, 0.192F, x, 0.25F);
            cards.add(card);
        }
    }

    private void setupPanel() {
        setRegion(SpriteRegions.popupPanel);
        fitInside(0.68F, 0.38F);
        setCenter(0.5F, 0.45F);

        addLabel(LocalizedText.starRewardTitle[LocalizedText.selectedLanguage], Fonts.mediumFont, 0.75F, 0.5F, 1.15F);
    }

    private void removeSelectedCard() {

        // The emitter reads the card's position before the card is removed and the field is
        // cleared.
        ParticleEmitter emitter = new ParticleEmitter(this, selectedCard.getRelativeCenterX(), selectedCard.getRelativeCenterY(), 0.1f, 0.05f, 5);

        addChild(emitter);

        cards.remove(selectedCard);

        removeChild(selectedCard);

        selectedCard = null;

        // Removal 0 plays star1, removal 1 plays star2, and all later ones play star3. The call
        // precedes the increment.
        playRemoveSound(removedCount);

        removedCount++;

        GameProgress.getInstance().addStarFill(1);

        // The win threshold is a GameProgress star fill of 15. It is checked only while not
        // paused, so winGame fires at most once.
        if (!paused) {
            if (GameProgress.getInstance().getStarFill() >= 15)
                winGame();
        }
    }

    private void playRemoveSound(int count) {
        SoundManager.playSound(count == 0 ? SoundManager.star1Sound
                : count == 1 ? SoundManager.star2Sound : SoundManager.star3Sound);
    }

    private void idle() {
    }

    private void updateCountdown() {
        countdown -= DisplayState.scale;

        if (countdown <= 0.0f)
            countdown = ((float) Math.random()) * 100.0f + 100.0f;
    }

    private void moveSelectedCard() {
        if (selectedCard == null)
            return;

        // Each update turns the card 10 degrees and drops both its scale and alpha by 0.01.
        selectedCard.addRotation(10.0f);

        selectedCard.setScale(selectedCard.getAverageScale() - 0.01f);
        selectedCard.setAlpha(selectedCard.getWorldAlpha() - 0.01f);

        // Each update covers 5% of the remaining horizontal gap to the bar's centre, so the card
        // eases in. dy is a fixed 5% of the card's current height.
        float dx = (progressBar.getAbsoluteCenterX() - selectedCard.getAbsoluteCenterX()) * 0.05f;
        float dy = selectedCard.getHeight() * 0.05f;

        selectedCard.addOffset(dx, dy);

        // The card is removed once its world Y reaches the bar's world Y.
        if (selectedCard.getWorldY() >= progressBar.getWorldY())
            removeSelectedCard();
    }

    private void selectCard() {
        if (cards.size() > 0) {

            // The last list entry is the rightmost card, so cards leave from right to left.
            // Selecting takes one update, and movement starts on the next.
            if (selectedCard == null)
                selectedCard = cards.get(cards.size() - 1);
            else
                moveSelectedCard();
        }
    }

    @Override
    protected void finish() {
        // Closing is blocked while any card remains.
        if (cards.size() > 0)
            return;

        markDone();
    }

    @Override
    protected void updateContent() {
        selectCard();
        idle();
        updateCountdown();
    }
}
