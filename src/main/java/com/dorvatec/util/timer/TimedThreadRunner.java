package com.dorvatec.util.timer;

/**
 *	This class runs a set of tasks in their own threads.  
 * It will interrupt any running threads that exceed the
 * time allotted for that task. 
 */
public class TimedThreadRunner 
{
	private final long SLEEP_INC_TIME = 50;
	
	public TimedThreadRunner()
	{
	}

	public void runTask(Runnable task, long millisToRunThisTask)
	{
		Thread taskThread = new Thread(task, "TaskThread");
		long time = 0;
		taskThread.start();
		//if the thread exceeds the allotted time, interrupt the thread
		try{
			while (time < millisToRunThisTask)
			{
				Thread.sleep(SLEEP_INC_TIME);
				
				//if the task is done, return out
				if(!taskThread.isAlive())
				{
					break;
				}
				
				time = time + SLEEP_INC_TIME;
			}
			if (taskThread.isAlive())
			{
				taskThread.interrupt();
			}
		}catch(InterruptedException ie)
		{
			System.out.println("InterruptedException caught in TimedThreadRunner");
			ie.printStackTrace();
			// The task stops with its caller, and the caller keeps its interrupt.
			taskThread.interrupt();
			Thread.currentThread().interrupt();
		}
	}
}
