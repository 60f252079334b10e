/*
 * Runs a hunting loop as a BaseTask: on each runSteps tick it travels to the target map, picks a
 * living mob of the current template and kind, and may heal or revive party members. It then
 * attacks with the base attack skill or a better ready skill. When no matching mob is found, the
 * task moves through templates 198, 199 and 200, each on its own map, and marks a template as
 * cleared once no living mob of any kind is left. Once all three are cleared it calls
 * AutoState.goHome(). Every threshold and id is read from the static numbers table, so that table
 * must be filled before construction and before any tick.
 */
package app.taldanex;

import app.Static;
import app.task.AutoState;
import app.task.BaseTask;

public final class HuntTask extends BaseTask { static { Static.regClass(133); }

	/**
	 * Starts at 199 and then follows the 199, 200, 198 cycle set in the switch in runSteps.
	 */
	private int mobTemplateId; 
	/**
	 * One flag per template, at index templateId minus 198. A flag is set but never cleared within
	 * this task.
	 */
	private boolean[] clearedTypes; 
	private static int[] numbers; 
	/**
	 * Starts at 0. When the cycle reaches 198 while it is still 0, it becomes 4, and it stays 4
	 * from then on.
	 */
	private int mobKind; 

	static 
	{
		// Must run before any instance is created, since the constructor indexes this array.
		initTable();
	}

	// Initial values read by the constructor.
	public static void initTable() {
		// 26 entries. Indexes 0 to 5 seed the constructor, and the rest are thresholds and ids
		// that runSteps compares against. For example, numbers[13]=50 and numbers[18]=100 bound
		// the area used for extra targets.
		numbers = new int[26];

		numbers[0] = 157;
		numbers[1] = 1;
		numbers[2] = -2;
		numbers[3] = 199;
		numbers[4] = 0;
		numbers[5] = 3;
		numbers[6] = 198;
		numbers[7] = 2;
		numbers[8] = 4;
		numbers[9] = 200;
		numbers[10] = 158;
		numbers[11] = 159;
		numbers[12] = 6;
		numbers[13] = 50;
		numbers[14] = 67;
		// This evaluates to 72, the upper end of the id range that numbers[14]=67 starts.
		numbers[15] = 1 ^ 73;
		numbers[16] = 31;
		numbers[17] = 15;
		numbers[18] = 100;
		numbers[19] = 58;
		numbers[20] = 7;
		numbers[21] = 16;
		numbers[22] = 25;
		numbers[23] = 34;
		numbers[24] = 43;
		numbers[25] = -1;
	}

	public HuntTask() {
		super();
		// register() runs before the fields below are set from the table.
		super.register();

		targetMapId = numbers[0];
		// 1 != 0, so every new task starts enabled.
		enabled = numbers[1]
				!= 0;
		targetX = numbers[2];

		mobTemplateId = numbers[3];
		mobKind = numbers[4];
		// numbers[5] sets the array length, so it must stay non-negative; its value 3 gives three
		// flags.
		clearedTypes = new boolean[numbers[5]];
	}


	/**
	 * One tick: kill check, map travel, target choice, party revive, then attack. Each tick ends
	 * at setDelay unless it returns early.
	 */
	public final void runSteps() {
		// A kill condition ends the tick at once, with killed set to true and no delay set.
		if (BaseTask.checkForKill()) {
			BaseTask.setKilled(numbers[1] != 0);
			return;
		}
		// Returning here skips setDelay, so the next tick is timed by the travel itself.
		if (targetMapId != TileMap.mapId) {
			goToMap(targetMapId, targetX, targetY, targetZoneId);
			return;
		}
		// The shared player character, read in every later step of the tick.
		GameChar me = GameChar.myChar();
		// The labelled block lets any branch jump straight to setDelay and end the tick.
		step: {
			// While the task is suspended, the tick does nothing and goes straight to setDelay.
			if (!BaseTask.isSuspended()) {
				Mob target;
				// Pick a new target when the focus is gone, has status 0, is inactive, or nothing
				// was done for over 5 seconds.
				if ((target = me.mobFocus) == null
						|| target.status == 0
						|| !target.active
						|| System.currentTimeMillis() - lastActionTime > 5000L) {
					MyVector mobs = GameScene.mobs;
					// numbers[4] is 0, so the scan starts at the first mob.
					int i = numbers[4];
					Mob mob;
					while (true) {
						if (i >= mobs.size()) {
							mob = null;
							break;
						}
						// Status values 0 and 1 (numbers[1]) both rule a mob out, as does hp of 0
						// or less. The first mob that passes all the tests wins.
						if ((mob = (Mob) mobs.elementAt(i)) != null
								&& mob.hp > 0
								&& mob.status != 0
								&& mob.status != numbers[1]
								&& mob.templateId == mobTemplateId
								&& mob.kind == mobKind) {
							break;
						}
						i++;
					}
					target = mob;
					// Switch mob type only after 1 second with no action and while not walking, so
					// a walk in progress is not cut short.
					if (mob == null && System.currentTimeMillis() - lastActionTime > 1000L && !isWalking()) {
						MyVector allMobs = GameScene.mobs;
						int j = numbers[4];
						int noneAlive;
						// This scan ignores template and kind, so it asks whether any living mob
						// of any type is left.
						while (true) {
							if (j >= allMobs.size()) {
								// Reaching the end without a living mob gives 1, which means the
								// map is empty of every type.
								noneAlive = numbers[1];
								break;
							}
							Mob other;
							if ((other = (Mob) allMobs.elementAt(j)) != null
									&& other.hp > 0
									&& other.status != 0
									&& other.status != numbers[1]) {
								// Finding any living mob gives 0, so the type is not marked as
								// cleared.
								noneAlive = numbers[4];
								break;
							}
							j++;
						}
						if (noneAlive != 0) {
							// the current mob type is used up on this map
							clearedTypes[mobTemplateId - numbers[6]] = numbers[1] != 0;
							// Only when all three flags are set does the task send the player home
							// and end the tick.
							if (clearedTypes[numbers[4]] && clearedTypes[numbers[1]] && clearedTypes[numbers[7]]) {
								AutoState.goHome();
								break step;
							}
						}
						// move on to the next mob type and its map
						switch (mobTemplateId) {
							// The switch runs whether or not the type was marked cleared. The
							// cycle is 198 to 199 on map 157, 199 to 200 on map 158, and 200 to
							// 198 on map 159.
							case 198:
								mobTemplateId = numbers[3];
								targetMapId = numbers[0];
								if (mobKind == 0) {
									mobKind = numbers[8];
								}
								break;
							case 199:
								mobTemplateId = numbers[9];
								targetMapId = numbers[10];
								break;
							case 200:
								mobTemplateId = numbers[6];
								targetMapId = numbers[11];
								break;
							default:
								break;
						}
						// Ends the tick. The next tick travels to the new targetMapId.
						break step;
					}
				}
				// revive dead party members
				if (GameChar.autoBuff
						&& GameScene.partyMembers.size() > 0
						&& me.charClass.type == numbers[12]
						&& me.hp > 0) {
					// Only the first skill of this type is considered. The break below stops the
					// loop whether or not it was used.
					for (int i = numbers[4]; i < me.skills.size(); i++) {
						Skill skill;
						// Only a skill of type 4 (numbers[8]) is looked at in this block.
						if ((skill = (Skill) me.skills.elementAt(i)) != null
								&& skill.template.type == numbers[8]) {
							// If the skill is cooling down, the loop reaches the break with no
							// member handled, and the attack step runs instead.
							if (!skill.isCoolingDown()) {
								for (int j = numbers[4]; j < GameScene.partyMembers.size(); j++) {
									PartyMember member;
									// The test skips the player's own entry and any member whose
									// character is null.
									if ((member = (PartyMember) GameScene.partyMembers.elementAt(j)).charId != me.charId
											&& member.character != null
											&& member.character.hp <= 0) {
										GameChar dead = member.character;
										// Walk only if the dead member is farther than numbers[13]
										// on either axis.
										if (Math.abs(me.cx - dead.cx) > numbers[13]
												|| Math.abs(me.cy - dead.cy) > numbers[13]) {
											GameChar.moveTo(dead.cx, dead.cy);
										}
										try {
											// The pause gives the walk time. Together with the
											// later sleep, the calling thread is blocked for 1.5
											// seconds.
											Thread.sleep(500L);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
										// The server is told which member is selected. The skill's
										// use is then recorded locally and its key selected; no
										// skill packet is sent in this block.
										Service.getInstance().selectChar(member.charId);
										skill.lastUseTime = System.currentTimeMillis();
										skill.used = numbers[1] != 0;
										me.selectSkill(GameScene.skillKeys[skill.template.id], numbers[4]);
										try {
											Thread.sleep(1000L);
											// break step skips the attack and goes to setDelay, so
											// at most one member is handled per tick.
											break step;
										} catch (InterruptedException e) {
											e.printStackTrace();
											break step;
										}
									}
								}
							}
							break;
						}
					}
				}
				// The attack runs only on a target that is still active and matches the current
				// template and kind.
				if (BaseTask.attackSkill != null && target != null
						&& target.active
						&& target.templateId == mobTemplateId
						&& target.kind == mobKind) {
					Skill skill;
					// Another skill is sought only when attackSkill is cooling down and
					// autoSwitchSkill is on. Otherwise attackSkill is used even while it is
					// cooling down.
					if ((skill = BaseTask.attackSkill).isCoolingDown() && GameChar.autoSwitchSkill) {
						// look for another skill whose cooldown is (nearly) over
						for (int i = numbers[4]; i < me.skills.size(); i++) {
							Skill candidate;
							// A candidate is ready once coolDown minus 300 ms has passed. With
							// coolDown 1000, 700 ms since its last use is enough.
							if ((candidate = (Skill) me.skills.elementAt(i)) != null
									&& System.currentTimeMillis() - candidate.lastUseTime >= candidate.coolDown - 300L) {
								// A buff falls out of this block, and so gets used, only when no
								// matching effect is found. Any other failed test reaches a
								// continue.
								check: {
									// Type 2 (numbers[7]) is the type handled by this branch.
									if (candidate.template.type == numbers[7]) {
										// Ids 67 to 72 pass only when the player has no party and
										// useBuffAlone is on. Id 31 needs allowSpecialSkill. Id 15
										// passes only below the threshold: with maxHp 1000 and
										// hpThreshold 50, hp must be under 500.
										if ((me.party == null && GameChar.useBuffAlone
												|| candidate.template.id < numbers[14]
												|| candidate.template.id > numbers[15])
												&& (GameChar.allowSpecialSkill || candidate.template.id != numbers[16])
												&& (candidate.template.id != numbers[17]
												|| me.hp < me.maxHp * GameChar.hpThreshold / numbers[18])) {
											// Seconds, to match the units of the Effect fields.
											int nowSeconds = (int) (System.currentTimeMillis() / 1000L);
											int k = numbers[4];
											// the buff is used only if no matching effect with time left is active
											while (true) {
												if (k >= me.effects.size()) {
													break check;
												}
												Effect effect;
												// An effect counts if it has the skill's effectType,
												// or if the skill is id 58 and the effect has kind
												// 7, and it has 2 or more seconds left. For example,
												// an effect with timeStart 100 and timeLength 30 has
												// 3 seconds left at 127, so it counts; at 129 it has
												// 1 second left, so it does not.
												if ((effect = (Effect) me.effects.elementAt(k)) != null
														&& (effect.template.type == candidate.template.effectType
														|| candidate.template.id == numbers[19]
														&& effect.template.kind == numbers[20])
														&& effect.timeLength - (nowSeconds - effect.timeStart) >= numbers[7]) {
													break;
												}
												k++;
											}
										}
										// Reached when the buff tests fail or a matching effect is
										// found, so that buff is skipped.
										continue;
									}
									// The ?: binds looser than ||, so every clause after the colon
									// belongs to the else branch. A true result skips the
									// candidate.
									if (candidate.template.type == numbers[5]
											&& target.kind == 0
											&& target.hp > target.maxHp / numbers[7]
											? candidate.template.id == numbers[8]
											&& (!GameChar.healWhenLow
											|| me.hp >= me.maxHp * GameChar.hpThreshold / numbers[18])
											: candidate.template.id != numbers[20]
											&& candidate.template.id != numbers[21]
											&& candidate.template.id != numbers[22]
											&& candidate.template.id != numbers[23]
											&& candidate.template.id != numbers[24]
											|| target.kind == 0
											&& target.hp < target.maxHp / numbers[7]
											|| (candidate.template.id == numbers[20]
											|| candidate.template.id == numbers[21])
											&& target.isBoss
											|| (candidate.template.id == numbers[22]
											|| candidate.template.id == numbers[23])
											&& !target.isFrozen
											|| candidate.template.id == numbers[24]
											&& !target.isStunned) {
										continue;
									}
								}
								// This replaces the skill for this tick only. BaseTask.attackSkill
								// stays as it was.
								skill = candidate;
								try {
									// The first candidate that qualifies is chosen, and the loop
									// stops after a 500 ms pause.
									Thread.sleep(500L);
									break;
								} catch (InterruptedException e) {
									e.printStackTrace();
									break;
								}
							}
						}
					}
					// Only skills of type 1 or 3 walk into range first. For example, with rangeX
					// 60, a target 80 pixels away on x triggers moveToMob.
					if ((skill.template.type == numbers[1]
							|| skill.template.type == numbers[5])
							&& (Util.abs(me.cx - target.x) > skill.rangeX
							|| Util.abs(me.cy - target.y) > skill.rangeY)) {
						moveToMob(target);
					}
					// The skill is selected on the server in both branches, before it is used.
					Service.getInstance().selectSkill(skill.template.id);
					if (skill.template.type == numbers[7]) {
						// A type-2 skill is used on the player, and no target lists are sent.
						Service.getInstance().useSkillOnSelf();
					} else {
						// The target lists are shared statics, so they are emptied before they are
						// filled again.
						BaseTask.targetMobs.removeAllElements();
						BaseTask.targetChars.removeAllElements();
						if (target != null) {
							BaseTask.targetMobs.addElement(target);
							// add further mobs standing close to the target
							for (int i = numbers[4]; i < GameScene.mobs.size()
									&& BaseTask.targetMobs.size() + BaseTask.targetChars.size() < skill.maxTargets; i++) {
								Mob near;
								// A nearby mob must lie within 100 pixels of the target on x and
								// 50 on y, must not be the target itself, and must not have status
								// 0 or 1.
								if ((near = (Mob) GameScene.mobs.elementAt(i)).status != 0
										&& near.status != numbers[1]
										&& !near.equals(target)
										&& target.x - numbers[18] <= near.x
										&& near.x <= target.x + numbers[18]
										&& target.y - numbers[13] <= near.y
										&& near.y <= target.y + numbers[13]) {
									BaseTask.targetMobs.addElement(near);
								}
							}
						}
						// The attack is sent with type 1 (numbers[1]).
						Service.getInstance().attack(BaseTask.targetMobs, BaseTask.targetChars, numbers[1]);
					}
					// The local cooldown record is reset only once the full cooldown has passed.
					if (System.currentTimeMillis() - skill.lastUseTime >= skill.coolDown) {
						skill.lastUseTime = System.currentTimeMillis();
						skill.used = numbers[1] != 0;
						// The local key is not changed while AutoState.busy is set.
						if (!AutoState.busy) {
							me.selectSkill(GameScene.skillKeys[skill.template.id], numbers[4]);
						}
					}
					// Drives the 5-second and 1-second checks above.
					lastActionTime = System.currentTimeMillis();
					// After using skill id 15 (numbers[17]), the thread waits a further 2 seconds.
					if (skill.template.id == numbers[17]) {
						try {
							Thread.sleep(2000L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		// Every tick that the kill check or map travel did not end here finishes with numbers[25],
		// which is -1.
		setDelay(numbers[25]);
	}

	public final String toString() {
		// Builds the label from BaseTask.decode of a fixed string, followed by the current
		// mobKind.
		return new StringBuffer(BaseTask.decode("20140000100D491024030247"))
				.append(mobKind)
				.toString();
	}

	public static void clears() {
		// Every step reads numbers, so runSteps cannot run again until it is set.
		numbers = null;
	}
}
