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

	private int levelIndex;
	private boolean completed = false;
	private TextLabel button;
	private SceneNode counterBox;
	public LevelSlot(SceneNode parentNode, int levelIndex, float offsetX,
			float offsetY){
		parentNode.addChild(this);
		this.levelIndex = levelIndex;
		place(offsetX, offsetY);
		addDecoration(levelIndex);
		counterBox = this.addRegionNode(SpriteRegions.regionCounterBox, 0.76f, 0.5f, 0.8f);
		button = this.addLabelNode(SpriteRegions.regionButton, 0.3f, 0.5f, 0.9f);
		// A level counts as completed when StageRules reports it unlocked; a locked level gets the
		// lock icon on its button.
		completed = StageRules.isUnlocked(levelIndex);
		if(!completed) {
			button.addFittedRegionNode(GameRegions.regionLock, 0.72f, 0.72f, 0.5f, 0.5f);
		}
		addLevelCounter();
		addStarCount();
	}

	
	private void place(float offsetX, float offsetY) {
		this.setRegion(SpriteRegions.regionSlotFrame);
		this.fitInside(offsetX, offsetY);
	}
	
	/**
	 * Only levels 0 to 4 get decoration; any other index returns before setCenter, so char0 is
	 * never null there.
	 */
	private void addDecoration(int level) {
		SkeletonActor char0;
		char0 = null;
		float h = 0f;
		float v = 0f;
		switch(level) {
			case 0:
				char0 = new SkeletonActor(10);
				addChild(char0);
				char0.setWidthKeepAspect(1.7f);
				h = 1.3f;
				v = 0.43f;
				break;
				
			case 1:
				char0 = new SkeletonActor(2);
				addChild(char0);
				char0.setWidthKeepAspect(0.9f);
				h = 0.91f;
				v = 0.17f;
				break;
				
			case 2:
				char0 = new SkeletonActor(20);
				addChild(char0);
				char0.setWidthKeepAspect(0.67f);
				h = 0.73f;
				v = 0.44f;
				break;
				
			case 3:
				char0 = new SkeletonActor(10, "animation_pilesos");
				addChild(char0);
				char0.setWidthKeepAspect(1.7f);
				h = 1.3f;
				v = 0.42f;
			
				break;
				
			case 4: 
				char0 = new SkeletonActor(10, "cat_2");
				addChild(char0);
				char0.setWidthKeepAspect(2.05f);
				// Level 4 adds two actors; this one is positioned here because char0 is reused and
				// only the second gets h and v.
				char0.setCenter(0.23f, 0.33f);
				
				char0 = new SkeletonActor(30);
				addChild(char0);
				char0.setWidthKeepAspect(0.1f);
				h = 0.37f;
				v = -.5f;
				
				break;
				
			default:
				return;
		}
		char0.setCenter(h, v);
	}
	
	private void addLevelCounter() {
		int target = StageRules.getBaseLimit(levelIndex);
		// Shows the next attempt over the limit, e.g. 2 completed of 5 gives "3/5".
		String label = ""+(GameProgress.getInstance().getCompletedCount(levelIndex)+1)+"/"+target;
		counterBox.addTextNode(Fonts.mediumFont, label, 0.5f, 0.25f).setColorPacked(-2092096257);
	}
	
	private void addStarCount() {
		SceneNode quest = this.addRegionNode(SpriteRegions.regionModePlate, 0.8f, 0.5f, 1.07f);
		String label = StageRules.getModeName(levelIndex);
		quest.addTextNode(Fonts.mediumFont, label, 0.5f, 0.46f).setColorPacked(-409795585);
	}
	
	@Override
	public void update() {
		super.update();
		// A locked level shows an unlock message with %1 set to the scaled limit and %2 to the
		// tier's mode name on its own line.
		if(button.isPressed()) {
			if(completed) {
				// The session, not the GameProgress imported above, holds the mode being played.
				com.jalrinor.alchemix.spawns.state.SessionState.getInstance().setMode(levelIndex);
				ScreenManager.getInstance().goTo(3);
			}else {
				String[] text = LocalizedText.adventureUnlockMessage;
				String s = text[LocalizedText.selectedLanguage];
				s = s.replace("%1", ""+StageRules.getScaledLimit(levelIndex));
				String ts = StageRules.getModeName(StageRules.toTierIndex(levelIndex));
				s = s.replace("%2", "\n"+ts+"\n");
				TextPanel t = new TextPanel(s);
				app.actor.scene.SceneManager.getInstance().enqueue(t);
			}
		}
	}
}
