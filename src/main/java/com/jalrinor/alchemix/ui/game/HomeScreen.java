/*
 * Runs the fortune-wheel screen: a background, a titled plate with an animated cat, the wheel, a
 * back button and a free-spin button. A free spin is allowed when GameProgress.canRoulette is
 * true. Spinning stores the current time, and refreshTimer turns that stored time into a countdown
 * on the button, at most once per 300 ms. update calls refreshTimer every frame and, once the
 * wheel has landed, adds the prize as coins and queues an ItemSummaryPanel showing it.
 */
package com.jalrinor.alchemix.ui.game;

import app.actor.SceneNode;
import app.actor.SkeletonActor;
import app.core.GameUtils;
import app.actor.scene.SceneManager;
import app.scene.ui.TextLabel;
import app.screen.flow.BaseScene;
import app.screen.flow.ScreenManager;

import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.atlas.Textures;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.game.stage.ItemSummaryPanel;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.resources.SoundManager;
import com.jalrinor.alchemix.view.decor.background.TexturedActor;
import com.jalrinor.alchemix.wheel.FortuneWheel;

/**
 * Экран Колеса Фортуны.
 * Заголовок с анимированным котом (SkeletonActor cat_lezha), колесо,
 * кнопка бесплатного вращения и кнопка "Назад".
 * Бесплатное вращение доступно раз в 20 минут.
 */
public class HomeScreen extends BaseScene {

    private TextLabel backButton;

    // Кнопка бесплатного вращения: показывает надпись или оставшееся время.
    private TextLabel freeSpinButton;
    private FortuneWheel spinWheel;
    // Время последнего обновления текста freeSpinButton: обновляем не чаще раза в 300 мс.
    long lastUpdateTime=0;

    public HomeScreen() {
        // 1. Звук экрана
        SoundManager.playMusic(SoundManager.menuMusic);

        // 2. Фон
        TexturedActor background = new TexturedActor(Textures.background);
        addChild(background);

        // 3. Заголовок + анимированный кот
        initTitle();

        // 4. Колесо Фортуны
        initWheel();

        // 5. Кнопки: Назад и бесплатное вращение
        initButtons();

    }

    private void trySpin() {
        if (spinWheel != null) {
            if (!spinWheel.isSpinning()) {
                if (GameProgress.getInstance().canRoulette()) {
                    // Колесо стоит и бесплатное вращение доступно — тратим его и запускаем колесо.
                    GameProgress.getInstance().saveRouletteTime();
                    // refreshTimer may return early here under its 300 ms throttle; the next
                    // update frame then switches the button to the countdown.
                    refreshTimer();
                    spinWheel.startSpin();
                }
            }
        }
    }

    // --------------------------------------------------------------------------------
    // Инициализация кнопок: Назад и бесплатное вращение.
    // --------------------------------------------------------------------------------
    private void initButtons() {
        backButton = addLabelNode(SpriteRegions.backButton, 0.15f, 0.12f, 0.9f);
        // The listener calls goBack, which also requires backButton.isPressed() and an idle wheel
        // before leaving.
        backButton.setListener(()->{goBack();});

        freeSpinButton = addLabelNode(SpriteRegions.longButton,  0.5f, 0.5f, 0.9f);
        freeSpinButton.setListener(()->{trySpin();});
        // This first call passes the throttle because lastUpdateTime starts at 0, and it must come
        // after freeSpinButton is created, since refreshTimer writes to it.
        refreshTimer();
    }

    private void initWheel() {
        // update and goBack use spinWheel without a null check and rely on the constructor to
        // build it first.
        spinWheel = new FortuneWheel(this, 0.85f, 0.5f);
        spinWheel.setCenter(0.5f, 0.5f);
    }

    // --------------------------------------------------------------------------------
    // Заголовок с локализованным текстом и анимированным котом (cat_lezha).
    //--------------------------------------------------------------------------------
    private void initTitle() {
        SceneNode titleNode = addRegionNode(SpriteRegions.titlePlate,0.8f,0.5f,0.2f);
        titleNode.addTextNode(Fonts.mediumFont, LocalizedText.wheelTitle[LocalizedText.selectedLanguage]+"!", 0.5f, 0.5f).setColorPacked(0x3A352FFF);
        //--------------------------------------------------------------------------------
        // Анимированный кот у заголовка.
        //--------------------------------------------------------------------------------
        SkeletonActor catNode = new SkeletonActor(10, "cat_lezha");
        titleNode.addChild(catNode);
        catNode.setWidthKeepAspect(0.8f);

        catNode.setCenter(0.55f,-0.3f);
    }

    private void refreshTimer() {
        if(System.currentTimeMillis()-lastUpdateTime<300) {
            return;
        }

        lastUpdateTime = System.currentTimeMillis();

        if (GameProgress.getInstance().canRoulette()) {
            freeSpinButton.addTextAt(Fonts.mediumFont,LocalizedText.freeSpin[LocalizedText.selectedLanguage],0.5f,0.5f).setColorPacked(0x3A352FFF);
            freeSpinButton.setPaused(false,false);
        } else {
            // До следующего бесплатного вращения: 20 минут с момента последнего.
            long timeToNextUse=1200000L-(System.currentTimeMillis()-GameProgress.getInstance().getRouletteTime());
            // Example: a last spin 5 minutes ago leaves 1,200,000 − 300,000 = 900,000 ms, shown as
            // 900 seconds; a negative remainder is clamped to 0.
            int seconds = 0;
            if (timeToNextUse >= 0) {
                seconds = (int) (timeToNextUse / 1000l);
            }
            freeSpinButton.addTextAt(Fonts.mediumFont, GameUtils.formatTime(seconds),0.5f,0.5f).setColorPacked(0x3A352FFF);
            // The button is paused while the countdown shows and unpaused when a free spin is
            // available.
            freeSpinButton.setPaused(true, true);
        }
    }
    //------------------------------------------------------------------------------------------------------------------
    private void goBack(){
        // Leaves for screen 3 only when the button reports pressed and the wheel is not spinning;
        // a tap mid-spin is dropped.
        if(backButton.isPressed()){
            if(!spinWheel.isSpinning()) {
                ScreenManager.getInstance().goTo(3);
            }
        }
    }

    @Override
    public void update() {
        super.update();
        refreshTimer();
        if(spinWheel.isLanded()){
            // takeResult supplies the prize value used both for the coin gain and for the summary
            // panel.
            int prize = spinWheel.takeResult();
            GameProgress.getInstance().gainCoins(prize);
            // Показываем выпавшую награду.

            SceneManager.getInstance().enqueue(new ItemSummaryPanel(prize));
        }
    }
}
