/*
 * Stand-in for android-player's Player (com.eftimoff.androidplayer), which no package registry
 * serves. A small working replacement written from the app's calls only. Actions added with
 * animate() form a step and run together; then() closes the step; play() first puts every view at
 * its start values, then runs the steps one after another, each once the one before has ended.
 */
package com.eftimoff.androidplayer;

import com.eftimoff.androidplayer.actions.property.PropertyAction;

import java.util.ArrayList;
import java.util.List;

public class Player {

    private final List<List<PropertyAction>> steps = new ArrayList<>();

    private Player() {
        steps.add(new ArrayList<PropertyAction>());
    }

    public static Player init() {
        return new Player();
    }

    public Player animate(PropertyAction action) {
        steps.get(steps.size() - 1).add(action);
        return this;
    }

    public Player then() {
        steps.add(new ArrayList<PropertyAction>());
        return this;
    }

    public void play() {
        for (List<PropertyAction> step : steps) {
            for (PropertyAction action : step) {
                action.init();
            }
        }
        playStep(0);
    }

    private void playStep(final int index) {
        if (index >= steps.size()) {
            return;
        }
        List<PropertyAction> step = steps.get(index);
        if (step.isEmpty()) {
            playStep(index + 1);
            return;
        }
        final int[] running = {step.size()};
        for (PropertyAction action : step) {
            action.animate(new Runnable() {
                @Override
                public void run() {
                    running[0]--;
                    if (running[0] == 0) {
                        playStep(index + 1);
                    }
                }
            });
        }
    }
}
