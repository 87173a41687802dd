/*
 * Records the outcome of a tactic run. tacticComplete and tacticException each keep only the
 * latest event, which the getters return, and the two observer callbacks discard what they
 * receive.
 */
package com.ixtatia.tactic;

import com.teradyne.ds.gradex.exception.ExceptionEvent;
import com.teradyne.ds.gradex.interactor.ObserverAttributes;
import com.teradyne.ds.gradex.tactic.TacticListener;
import com.teradyne.ds.gradex.tactic.TacticResult;
import com.teradyne.ds.gradex.value.BasicObserverListener;

public class FRNWriteParamsToEcuTacticListener implements TacticListener, BasicObserverListener {

    private TacticResult result;
    private ExceptionEvent exception;

    public void tacticComplete(TacticResult tacticResult) {
        this.result = tacticResult;
    }

    public void tacticException(ExceptionEvent exceptionEvent) {
        this.exception = exceptionEvent;
    }

    public void observation(ObserverAttributes attributes) {
    }

    public void observationException(Exception exception) {
    }

    /**
     * Returns null until tacticComplete has been called; each later call overwrites the stored
     * result.
     */
    public TacticResult getTacticResult() {
        return result;
    }

    public ExceptionEvent getExceptionEvent() {
        return exception;
    }
}
