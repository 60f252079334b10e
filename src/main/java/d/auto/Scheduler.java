/*
 * Drives an automated action batch through repeated tick calls while active is set: it honours a
 * pending timed wait, configures AutoConfig once, sends repeatCount chosen actions, then switches
 * itself off and shows a message. All state is static; cinitclone fills constants and random.
 */
package d.auto;

import d.Static;
import app.taldanex.ActionManager;

import java.util.Random;

public final class Scheduler
{	
	private static Random random;
	private static int delay;
	public static boolean active;
	private static int[] constants;
	private static boolean waiting;
	private static boolean firstRun;
	private static long startTime;

	static
	{
		Static.regClass(11);
		cinitclone();
	}

	public static void cinitclone()
	{
		constants = new int[6];
		constants[0] = 1;
		constants[1] = 0;
		constants[2] = 30;
		constants[3] = 2000;
		constants[4] = 9;
		constants[5] = 100;
		firstRun = constants[0] != 0;
		random = new Random();
	}

	public static void tick() 
	{
		try 
		{
			if (!active)
			{
				return;
			}

			// the wait is over once the delay has passed since it started
			if (waiting 
				&& System.currentTimeMillis() - startTime >= delay)
			{
				// Clears the wait, since constants[1] is 0.
				waiting = constants[1] != 0;
			}
			
			if (waiting)
			{
				return;
			}

			if (firstRun)
			{
				firstRun = constants[1] != 0;

				AutoConfig.configure(constants[2], constants[1]);
			}

			start(constants[3]);

			// Runs in the same tick right after configuring, sleeping 100 ms each pass, so tick
			// blocks about repeatCount tenths of a second.
			for (int i = constants[1]; !firstRun && i < AutoConfig.repeatCount; i++)
			{
				// mode 0 picks a random choice, otherwise the configured one is used
				if (AutoConfig.choiceMode == 0)
				{
					// nextInt(9) yields a choice from 0 to 8.
					app.taldanex.GameHelper.choice = random.nextInt(constants[4]);
				}
				else
				{
					app.taldanex.GameHelper.choice = AutoConfig.fixedChoice;
				}

				ActionManager.getInstance().doAction();
				app.taldanex.ActionSender.send();
				Thread.sleep(100L);
			}

			start(constants[5]);
			active = constants[1] != 0;
			// Rearms firstRun so the next activation configures again.
			firstRun = constants[0] != 0;
			app.taldanex.GameHelper.showInfo(app.taldanex.Texts.get("301A0000"));
			return;
		} catch (Exception e) {
			return;
		}
		
	}

	private static void start(int duration)
	{
		waiting = constants[0] != 0;

		startTime = System.currentTimeMillis();

		delay = duration;
	}
	
	public static void clears()
	{
		random = null;
		delay = 0;
		active = false;
		constants = null;
		waiting = false;
		firstRun = false;
		startTime = 0L;
	}
}
