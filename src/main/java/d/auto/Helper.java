/*
 * Keeps the character on a remembered map and zone and starts an automated run there once a
 * command supplies a target. update records the current map and zone. check then moves back to
 * them, re-enables running while the game is locked, posts a throttled message while done is set,
 * or, once process has cleared done, turns on the settings and auto mode and, for the first party
 * member only, sends a request command. cinitclone fills codes and sets done, and clears resets
 * both.
 */
package d.auto;

import d.Static;
import app.taldanex.Connection;
import app.taldanex.GameState;
import app.taldanex.MapInfo;
import app.taldanex.Member;

public final class Helper extends AutoBase {

	/**
	 * Millis of the last throttled message; it starts at zero, so the first message is posted at
	 * once.
	 */
	private long lastTime;
	public static boolean done;
	// lookup table holding {0, 1, 2, 3}, used for indices and flags
	private static int[] codes;

	public final void update() {
		super.update();
		savedMapId = MapInfo.mapId;
		savedZoneId = MapInfo.zoneId;
	}

	public static void clears() {
		codes = null;
		done = false;
	}
	
	static {
		Static.regClass(22);
		cinitclone();
	}

	public final void check() {
		if (AutoBase.isRunning()) {
			if (GameState.locked) {
				// codes[1] is 1, so running is always set back to true here.
				AutoBase.setRunning(codes[1] != 0);
				return;
			}
		} else if (savedMapId == MapInfo.mapId && savedZoneId == MapInfo.zoneId) {
			if(done) {
				// For example, a message at t=10000 allows the next only at t>=15000.
				if(System.currentTimeMillis() - this.lastTime >= 5000L) {
					app.taldanex.GameInfo.addInfo(app.taldanex.Strings.decode("2B1D8FDCAD14535F1B064F"));
					this.lastTime = System.currentTimeMillis();
					return;
				}
			}else {
				// codes[0] is 0 and codes[1] is 1, so waiting becomes false and started and
				// autoMode become true.
				Settings.waiting = codes[0] != 0;
				Settings.started = codes[1] != 0;
				GameState.autoMode = codes[1] != 0;
				Settings.setText(String.valueOf(Settings.targetValue));
				app.taldanex.GameInfo.addInfo(app.taldanex.Strings.decode("2A94D4CA441459F3D2014E11D18E9C44480506868A9D5C101EB6CE47F4A5F291061D4E04584148D1D3F600475B5C44"));
				Settings.setTarget(Settings.targetX, Settings.targetY);
				// only the first member of the list sends the request
				if (app.taldanex.GameInfo.members.size() > 0
						&& ((Member) app.taldanex.GameInfo.members.firstElement()).id == GameState.getCharacter().charId) {
					Settings.request.active = codes[1] != 0;
					// The command is the decoded prefix, then code, target value and amount,
					// separated by single spaces.
					Connection.getInstance()
							.sendCommand(new StringBuffer(app.taldanex.Strings.decode("1C064E"))
							.append(Settings.request.code)
							.append(" ")
							.append(Settings.targetValue)
							.append(" ")
							.append(Settings.request.amount)
							.toString());
					return;
				}
			}
		} else {
			// not on the saved map and zone: move back there
			moveTo(savedMapId, savedZoneId, moveTarget, Settings.moveMode);
		}
		
	}
	

	public static void process(String command) {
        String tokens[] = app.Text.split(command, " ");
        try {
            // Tokens 1 to 3 give x, y and the value. A bad number or fewer than four tokens ends
            // in the catch before any field changes.
            if (tokens[codes[0]].equals(app.taldanex.Strings.decode("2A3A3D34"))) {
                int x = Integer.parseInt(tokens[codes[1]]);
                int y = Integer.parseInt(tokens[codes[2]]);
                Settings.targetValue = Integer.parseInt(tokens[codes[3]]);
                Settings.targetX = x;
                Settings.targetY = y;
                // codes[0] is 0, so done becomes false and the next check takes the start branch.
                done = codes[0] != 0;
            }
            return;
        } catch (Exception e) {
            return;
        }
    }
	
	public final String toString() {
		return app.taldanex.Strings.decode("2B1D8FDCAD14535F1B06");
	}

	public static void cinitclone() {
		codes = new int[4];
		// A value ANDed with its own complement is 0.
		codes[0] = 65 & (65 ^ 0xFFFFFFFF);
		codes[1] = 1;
		codes[2] = 2;
		codes[3] = 3;
		done = codes[1] != 0;
	}

}
