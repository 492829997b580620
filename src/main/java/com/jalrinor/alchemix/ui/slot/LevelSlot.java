package com.jalrinor.alchemix.ui.slot;

import app.actor.SceneNode;
import app.actor.SkeletonActor;
import app.scene.ui.TextLabel;
import app.screen.flow.ScreenManager;
import com.jalrinor.alchemix.atlas.GameRegions;
import com.jalrinor.alchemix.atlas.SpriteRegions;
import com.jalrinor.alchemix.daily.GameProgress;
import com.jalrinor.alchemix.resources.Fonts;
import com.jalrinor.alchemix.resources.LocalizedText;
import com.jalrinor.alchemix.stage.rules.StageRules;
import com.jalrinor.alchemix.ui.popup.TextPanel;

public class LevelSlot extends SceneNode{

	private int chapter;
	private boolean unlocked = false;
	private TextLabel button;
	private SceneNode counterBox;
	public LevelSlot(SceneNode parentNode, int chapter, float width,
			float height){
		parentNode.addChild(this);
		this.chapter = chapter;
		place(width, height);
		addDecoration(chapter);
		counterBox = this.addRegionNode(SpriteRegions.regionCounterBox, 0.76f, 0.5f, 0.8f);
		button = this.addLabelNode(SpriteRegions.regionButton, 0.3f, 0.5f, 0.9f);
		// A locked chapter gets the lock icon on its button.
		unlocked = StageRules.isUnlocked(chapter);
		if(!unlocked) {
			button.addFittedRegionNode(GameRegions.regionLock, 0.72f, 0.72f, 0.5f, 0.5f);
		}
		addLevelCounter();
		addModeName();
	}

	
	private void place(float width, float height) {
		this.setRegion(SpriteRegions.regionSlotFrame);
		this.fitInside(width, height);
	}
	
	/**
	 * Only chapters 0 to 4 get decoration; any other index returns before setCenter, so actor is
	 * never null there.
	 */
	private void addDecoration(int chapter) {
		SkeletonActor actor = null;
		float x = 0f;
		float y = 0f;
		switch(chapter) {
			case 0:
				actor = new SkeletonActor(10);
				addChild(actor);
				actor.setWidthKeepAspect(1.7f);
				x = 1.3f;
				y = 0.43f;
				break;
				
			case 1:
				actor = new SkeletonActor(2);
				addChild(actor);
				actor.setWidthKeepAspect(0.9f);
				x = 0.91f;
				y = 0.17f;
				break;
				
			case 2:
				actor = new SkeletonActor(20);
				addChild(actor);
				actor.setWidthKeepAspect(0.67f);
				x = 0.73f;
				y = 0.44f;
				break;
				
			case 3:
				actor = new SkeletonActor(10, "animation_pilesos");
				addChild(actor);
				actor.setWidthKeepAspect(1.7f);
				x = 1.3f;
				y = 0.42f;
			
				break;
				
			case 4: 
				actor = new SkeletonActor(10, "cat_2");
				addChild(actor);
				actor.setWidthKeepAspect(2.05f);
				// Chapter 4 adds two actors; this one is positioned here because actor is reused and
				// only the second gets x and y.
				actor.setCenter(0.23f, 0.33f);
				
				actor = new SkeletonActor(30);
				addChild(actor);
				actor.setWidthKeepAspect(0.1f);
				x = 0.37f;
				y = -.5f;
				
				break;
				
			default:
				return;
		}
		actor.setCenter(x, y);
	}
	
	private void addLevelCounter() {
		int target = StageRules.getBaseLimit(chapter);
		// Shows the next attempt over the limit, e.g. 2 completed of 5 gives "3/5".
		String label = ""+(GameProgress.getInstance().getLastCompletedLevel(chapter)+1)+"/"+target;
		counterBox.addTextNode(Fonts.mediumFont, label, 0.5f, 0.25f).setColorPacked(-2092096257);
	}
	
	private void addModeName() {
		SceneNode plate = this.addRegionNode(SpriteRegions.regionModePlate, 0.8f, 0.5f, 1.07f);
		String label = StageRules.getModeName(chapter);
		plate.addTextNode(Fonts.mediumFont, label, 0.5f, 0.46f).setColorPacked(-409795585);
	}
	
	@Override
	public void update() {
		super.update();
		// A locked chapter shows an unlock message with %1 set to the scaled limit and %2 to the
		// tier's mode name on its own line.
		if(button.isPressed()) {
			if(unlocked) {
				// The session, not the GameProgress imported above, holds the mode being played.
				com.jalrinor.alchemix.spawns.state.SessionState.getInstance().setMode(chapter);
				ScreenManager.getInstance().goTo(3);
			}else {
				String message = LocalizedText.adventureUnlockMessage[LocalizedText.selectedLanguage];
				message = message.replace("%1", ""+StageRules.getScaledLimit(chapter));
				String modeName = StageRules.getModeName(StageRules.toTierIndex(chapter));
				message = message.replace("%2", "\n"+modeName+"\n");
				TextPanel panel = new TextPanel(message);
				app.actor.scene.SceneManager.getInstance().enqueue(panel);
			}
		}
	}
}
