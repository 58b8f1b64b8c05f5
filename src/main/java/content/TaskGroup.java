/*
 * Groups three path contents built from the session parameters, registers each with the parser
 * context and listens to all three. A change in any of them therefore runs every callback added
 * through addCallback, in the order they were added. active and limit are copied from the
 * parameters once and are final.
 */
package content;

import animation.PathContent;
import animation.Step;
import layer.ParserContext;
import model.SessionParams;

import java.util.ArrayList;
import java.util.List;

public final class TaskGroup implements ParsedValue, Step {
    public final ArrayList callbacks;
    public final boolean active;
    public final int limit;
    public final PathContent stepOne;
    public final PathContent stepTwo;
    public final PathContent stepThree;

    public TaskGroup(ParserContext parserContext, SessionParams sessionParams) {
        this.callbacks = new ArrayList();
        // Forces a null check on the parameters before any field is read.
        sessionParams.getClass();
        this.active = sessionParams.enabled;
        this.limit = sessionParams.limit;
        PathContent pathContent = sessionParams.first.build();
        this.stepOne = pathContent;
        PathContent pathContent2 = sessionParams.second.build();
        this.stepTwo = pathContent2;
        PathContent pathContent3 = sessionParams.third.build();
        this.stepThree = pathContent3;

        parserContext.register(pathContent);
        parserContext.register(pathContent2);
        parserContext.register(pathContent3);
        pathContent.addListener(this);
        pathContent2.addListener(this);
        pathContent3.addListener(this);
    }

    /**
     * Called by any of the three contents. The loop re-reads the size of the live list each time,
     * so a callback added during the run is also run in the same pass.
     */
    @Override
    public final void run() {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.callbacks;
            if (i >= arrayList.size()) {
                return;
            }
            ((Step) arrayList.get(i)).run();
            i++;
        }
    }

    @Override
    public final void onChanged(List list, List list2) {
    }

    /**
     * Callbacks are kept in insertion order, and duplicates are allowed; a step added twice runs
     * twice.
     */
    public final void addCallback(Step step) {
        this.callbacks.add(step);
    }
}
