package flowcontrol;

import java.util.concurrent.CancellationException;

/**
 * Stand-in for kotlinx.coroutines' internal AbortFlowException (internal there, so not callable):
 * ends a flow's collection once its owner has the value it wanted.
 */
public final class AbortFlowException extends CancellationException {
    public final Object owner;

    public AbortFlowException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
