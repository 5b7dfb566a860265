package com.dorvatec.timer;

import com.dorvatec.Logger;

import java.util.TimerTask;

public abstract class AngelTimerTask extends TimerTask{

    private String timerTaskName;
    private Logger logger = Logger.getLogger(this.getClass());

    /**
     * This ensures that you must use the Constructor that provides a successful identification for the logger
     */
    private AngelTimerTask(){
    }

    public AngelTimerTask(String timerTaskName){
        this();
        this.timerTaskName = timerTaskName;
    }

    protected Logger getLogger(){
        return logger;
    }

    protected abstract void runTask();

    /**
     * Final, so subclasses put their work in runTask. Exceptions are logged under the task name
     * rather than ending the Timer thread.
     */
    public final void run(){
        try{
            runTask();
        }
        catch (Exception e){
            logger.logError(timerTaskName, e);
        }
    }
}
