/*
 * Checks how level1 turns a wheel angle, set through setTipoBeso, into the result string that
 * getTipoBeso returns.
 */
package com.sollavel.ruletatomatodo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelsTest {

    @Test
    public void bandsPickTheResult() {
        Levels.level1 level = new Levels.level1("");
        float[] angles = {0, 354, 400, 142, 26, 100};
        String[] results = {"0", "0", "0", "14", "25", "10"};
        for (int i = 0; i < angles.length; i++) {
            level.setTipoBeso(angles[i]);
            assertEquals("angle " + angles[i], results[i], level.getTipoBeso());
        }
        // Both 3.5 and -20 fall into the same "10" band as 100.
        level.setTipoBeso(3.5f);
        assertEquals("10", level.getTipoBeso());
        level.setTipoBeso(-20);
        assertEquals("10", level.getTipoBeso());
    }
}
