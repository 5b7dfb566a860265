package com.dorvatec.stubs;

import java.io.Serializable;

import javax.transaction.Status;
import javax.transaction.UserTransaction;

/**
 * Stand-in for the application server's transaction service: the UserTransaction that the JBoss
 * naming server hands out. It only keeps the status that begin, commit, rollback and
 * setRollbackOnly give it; no resources take part.
 */
public class StandInUserTransaction implements UserTransaction, Serializable {

    private int status = Status.STATUS_NO_TRANSACTION;

    public void begin() {
        status = Status.STATUS_ACTIVE;
    }

    public void commit() {
        status = Status.STATUS_NO_TRANSACTION;
    }

    public void rollback() {
        status = Status.STATUS_NO_TRANSACTION;
    }

    public void setRollbackOnly() {
        status = Status.STATUS_MARKED_ROLLBACK;
    }

    public int getStatus() {
        return status;
    }

    public void setTransactionTimeout(int seconds) {
    }
}
