/*
 * Builds a shop panel for one item: four side tabs, the item's icon, hint and cost, a buy button
 * and a coin counter. The field item is shared state: selectItem writes it, each tab's updater
 * compares it with its own last value to re-lay itself out, and updateContent reads it for the
 * price and the owned count. Each frame, updateContent checks the buy button, buys the item if the
 * coins cover its cost or else queues a RewardPanel, and then refreshes the owned-count label.
 */
package com.jalrinor.alchemix.game.stage;

import app.actor.SceneNode;
import app.callback.Trigger;
import app.actor.scene.SceneManager;
import app.scene.ui.TextLabel;
import app.ui.widget.FadingPanel;

import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.reward.RewardUtil;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.ui.counter.ScoreCounter;
import com.jalrinor.alchemix.ui.font.FontLabel;
import com.jalrinor.alchemix.ui.font.WrappedFontLabel;

/**
 * A purchase panel for one item: four side tabs switch the item, and the buy button either
 * spends coins or opens a RewardPanel for the shortfall.
 */
public class LevelSelectNode extends FadingPanel {

    /**
     * Index of the selected item; the tabs set it to 0 to 3 through selectItem.
     */
    private int item;

    /**
     * Shows "x" plus the owned count of the selected item and is rewritten on every update.
     */
    private FontLabel countLabel;

    private TextLabel buyButton;

    /**
     * The icon, the hint and the cost text are replaced on each selectItem, so these fields keep
     * the current nodes for removal.
     */
    private SceneNode itemIcon;
    private WrappedFontLabel itemHint;
    private FontLabel costLabel;

    public LevelSelectNode(int item) {
        this.item = item;
        setRegion(SpriteRegions.shopPanel);
        setWidthKeepAspect(0.68f);
        setCenter(0.5f, 0.45f);

        addLabel(LocalizedText.bonusLabel[LocalizedText.selectedLanguage], Fonts.mediumFont, 0.65f, 0.5f, 0);
        showBubble(0.15f, 0.95f, 0.02f);

        addItemTabs();
        addRegionNode(SpriteRegions.iconBackdrop, 0.4f, 0.5f, 0.28f);
        addBuyButton();
        addCoinCounter();

        // Must run after addBuyButton, because selectItem adds the cost text onto buyButton.
        selectItem(this.item);

        // This label is created after selectItem, so its text stays empty until the first
        // updateContent.
        countLabel = new FontLabel(Fonts.mediumBoldFont, "");
        addChild(countLabel);
    }

    private void addBuyButton() {
        // The buy button is created only when the starting item passes RewardUtil.isValidIndex.
        if (RewardUtil.isValidIndex(this.item)) {
            buyButton = new TextLabel(SpriteRegions.regionBuyButton);
            addChild(buyButton);
            buyButton.setWidthKeepAspect(0.6f);
            buyButton.setCenter(0.5f, 0.7f);
            buyButton.addTextFull(Fonts.mediumFont, LocalizedText.buyText[LocalizedText.selectedLanguage], 0.3f, 0.5f, 0x3a352fff);
            buyButton.addRegionNode(SpriteRegions.priceCoinIcon, 0.2f, 0.86f, 0.5f);
        }
    }

    private void addCoinCounter() {
        // The counter is not kept in a field; only its position is set here.
        new ScoreCounter(this, 0.35f).setCenter(0.5f, 0.85f);
    }

    private void addItemTabs() {
        TextLabel hammerTab = new TextLabel(SpriteRegions.regionTabActive);
        // Each tab starts in the back layer with the active region; its updater then moves it to
        // match the selection.
        addBackChild(hammerTab);
        hammerTab.setWidthKeepAspect(0.20f);
        // All four tabs share x 1.09 and step down 0.17 in y: 0.25, 0.42, 0.59, 0.76.
        hammerTab.setCenter(1.09f, 0.25f);
        hammerTab.addRegionNode(SpriteRegions.iconBackdrop, 0.8f, 0.5f, 0.5f);
        hammerTab.addRegionNode(SpriteRegions.hammerTabIcon, 0.65f, 0.5f, 0.5f);

        TextLabel swapTab = new TextLabel(SpriteRegions.regionTabActive);
        addBackChild(swapTab);
        swapTab.setWidthKeepAspect(0.20f);
        swapTab.setCenter(1.09f, 0.42f);
        swapTab.addRegionNode(SpriteRegions.iconBackdrop, 0.8f, 0.5f, 0.5f);
        swapTab.addRegionNode(SpriteRegions.swapTabIcon, 0.65f, 0.5f, 0.5f);

        TextLabel mixTab = new TextLabel(SpriteRegions.regionTabActive);
        addBackChild(mixTab);
        mixTab.setWidthKeepAspect(0.20f);
        mixTab.setCenter(1.09f, 0.59f);
        mixTab.addRegionNode(SpriteRegions.iconBackdrop, 0.8f, 0.5f, 0.5f);
        mixTab.addRegionNode(SpriteRegions.mixTabIcon, 0.65f, 0.5f, 0.5f);

        TextLabel lightningTab = new TextLabel(SpriteRegions.regionTabActive);
        addBackChild(lightningTab);
        lightningTab.setWidthKeepAspect(0.20f);
        lightningTab.setCenter(1.09f, 0.76f);
        lightningTab.addRegionNode(SpriteRegions.iconBackdrop, 0.8f, 0.5f, 0.5f);
        lightningTab.addRegionNode(SpriteRegions.lightningTabIcon, 0.65f, 0.5f, 0.5f);

        // Attaches an updater and a click listener to each tab; tab i stands for item i, so i 0
        // gives the hammer tab and item 0.
        for (int i = 0; i < 4; i++) {
            TextLabel itemTab = null;
            int n = 0;
            switch (i) {
                case 0:
                    itemTab = hammerTab;
                    n = 0;
                    break;
                case 1:
                    itemTab = swapTab;
                    n = 1;
                    break;
                case 2:
                    itemTab = mixTab;
                    n = 2;
                    break;
                case 3:
                    itemTab = lightningTab;
                    n = 3;
                    break;
            }
            final int tabItem = n;
            final TextLabel tabButton = itemTab;
            itemTab.setUpdater(new Trigger() {
                // Starts at -1 so the first run always lays out the tab, whatever the current
                // item is.
                int lastItem = -1;

                @Override
                public void fire() {
                    // only re-layout the tab when the selected item changes
                    if (item == lastItem) return;
                    lastItem = item;

                    // The selected tab is re-added in front with the active region at x 1.09. The
                    // others go to the back with the inactive region at x 1.08, 0.01 further in.
                    // Removing before adding keeps each tab attached once.
                    if (item == tabItem) {
                        removeChild(tabButton);
                        addChild(tabButton);
                        tabButton.setRegion(SpriteRegions.regionTabActive);
                        tabButton.setCenterX(1.09f);
                    } else {
                        removeChild(tabButton);
                        addBackChild(tabButton);
                        tabButton.setRegion(SpriteRegions.regionTabInactive);
                        tabButton.setCenterX(1.08f);
                    }
                }
            });
            // Clicking tab n selects item n, so tabs 0 to 3 map directly to item indexes 0 to 3.
            itemTab.setListener(() -> LevelSelectNode.this.onItemSelected(tabItem));
        }
    }

    /**
     * Replaces the icon, hint and cost text, and removes the old nodes first so switching items
     * does not stack them.
     */
    private void selectItem(int item) {
        // The field is written first, so the tab updaters see the new item on their next run and
        // the cost below uses it.
        this.item = item;

        if (itemIcon != null) removeChild(itemIcon);
        itemIcon = addRegionNode(RewardUtil.getIcon(item), 0.35f, 0.5f, 0.28f);
        if (itemHint != null) removeChild(itemHint);
        itemHint = addFontLabel(Fonts.smallFont, RewardUtil.getLabel(item), 0.5f, 0.54f, getWidth() * 0.85f);
        itemHint.setColorPacked(0x3a352fff);

        // This dereferences buyButton, which addBuyButton creates only when
        // RewardUtil.isValidIndex(item) holds for the starting item.
        if (costLabel != null) buyButton.removeChild(costLabel);
        // The cost is turned into text by concatenation; a cost of 150 shows as "150".
        costLabel = buyButton.addTextNode(Fonts.mediumBoldFont, "" + RewardUtil.getCost(this.item), 0.67f, 0.5f);
        costLabel.setColorPacked(0xffcc00ff);
    }

    private void onItemSelected(int item) {
        selectItem(item);
    }

    @Override
    protected void updateContent() {
        if (buyButton.isPressed()) {
            // The check uses >=, so coins exactly equal to the cost are enough. With cost 100 and
            // 60 coins, RewardPanel gets 100, the full cost and not the 40 that is missing.
            if (GameProgress.getInstance().getCoins() >= RewardUtil.getCost(this.item)) {
                GameProgress.getInstance().purchaseReward(this.item);
            } else {
                SceneManager.getInstance().enqueue(new RewardPanel(RewardUtil.getCost(this.item)));
            }
        }
        // This is rewritten every frame, so a purchase or a tab switch shows at once.
        countLabel.setText("x" + GameProgress.getInstance().getItem(this.item));
        countLabel.setCenter(0.7f, 0.4f);
    }
}
