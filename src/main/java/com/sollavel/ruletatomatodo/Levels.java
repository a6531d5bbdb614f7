/*
 * Holds level settings as plain public fields with getters: level1 carries a time value of 20 and
 * a throw count of 9, supplies a one-entry image list, and turns an angle in degrees into a sector
 * label. setTipoBeso writes tipoBeso and getTipoBeso reads it back. The label therefore stays null
 * until setTipoBeso is called with an angle inside some band, and each later call replaces it only
 * when the new angle matches a band.
 */
package com.sollavel.ruletatomatodo;

import java.util.ArrayList;

public class Levels {

    /**
     * The fields are instance state, so every level1 object keeps its own tipoBeso and its own
     * copies of TIEMPO and NTIROS, which callers may overwrite since they are public.
     */
    public static class level1 {
        //Depende del nivel.
        public int TIEMPO = 20;
        public int NTIROS = 9;
        /**
         * Null from construction until the first setTipoBeso call whose angle matches a band.
         */
        public String tipoBeso;

        public ArrayList<Integer> getCocina() {
            // A fresh list is built on every call and holds the single entry R.mipmap.rueda, so
            // changes a caller makes to it do not reach later calls.
            ArrayList<Integer> cocina = new ArrayList<Integer>();
            cocina.add(R.mipmap.rueda);
            return cocina;
        }

        public int getTIEMPO() {
            return TIEMPO;
        }

        /**
         * The argument is not read; the fields keep their declared starting values.
         */
        public level1(String tierra) {
        }

        public String getTipoBeso() {
            return tipoBeso;
        }

        public int getNTIROS() {
            return NTIROS;
        }

        // Asigna el sector de la ruleta segun el angulo en grados
        public void setTipoBeso(float ang) {

            // These are separate ifs, not else-if, and every check runs. Bands stop at whole
            // degrees, so a value such as 3.5, or any negative angle, matches none and keeps the
            // previous tipoBeso. Anything from 354 up, even past 360, gives "0".
            if ((ang >= 0 && ang <= 3) || ang >=354) {tipoBeso="0"; }
            // Labels mostly rise from 0 to 35 as the angle grows, while label 25 also fills narrow
            // bands elsewhere, such as 26 to 27, 70 to 71, 116 and 339 to 342. For example, ang
            // 100 lands in 93 to 103 and yields 10, and ang 70 yields 25.
            if (ang >= 4 && ang <= 14) { tipoBeso = "1"; }
            if (ang >= 15 && ang <= 25) { tipoBeso = "2"; }
            if (ang >= 26 && ang <= 27) { tipoBeso = "25"; }
            if (ang >= 28 && ang <= 35) { tipoBeso = "3"; }
            if (ang >= 36 && ang <= 43) { tipoBeso = "4"; }
            if (ang >= 44 && ang <= 53) { tipoBeso = "5"; }
            if (ang >= 54 && ang <= 65) { tipoBeso = "6"; }
            if (ang >= 66 && ang <= 69) { tipoBeso = "7"; }
            if (ang >= 70 && ang <= 71) { tipoBeso = "25"; }
            if (ang >= 72 && ang <= 83) { tipoBeso = "8"; }
            if (ang >= 84 && ang <= 92) { tipoBeso = "9"; }
            if (ang >= 93 && ang <= 103) { tipoBeso = "10"; }
            if (ang >= 104 && ang <= 115) { tipoBeso = "11"; }
            if (ang >= 116 && ang <= 116) { tipoBeso = "25"; }
            if (ang >= 117 && ang <= 122) { tipoBeso = "12"; }
            if (ang >= 123 && ang <= 131) { tipoBeso = "13"; }
            if (ang >= 132 && ang <= 142) { tipoBeso = "14"; }
            if (ang >= 143 && ang <= 152) { tipoBeso = "15"; }
            if (ang >= 153 && ang <= 160) { tipoBeso = "16"; }
            if (ang >= 161 && ang <= 164) { tipoBeso = "25"; }
            if (ang >= 165 && ang <= 172) { tipoBeso = "17"; }
            if (ang >= 173&& ang <= 183) { tipoBeso = "18"; }
            if (ang >= 184&& ang <= 194) { tipoBeso = "19"; }
            if (ang >= 195&& ang <= 204) { tipoBeso = "20"; }
            if (ang >= 205&& ang <= 207) { tipoBeso = "21"; }
            if (ang >= 208&& ang <= 210) { tipoBeso = "25"; }
            if (ang >= 211&& ang <= 224) { tipoBeso = "22"; }
            if (ang >= 225&& ang <= 235) { tipoBeso = "23"; }
            if (ang >= 236&& ang <= 252) { tipoBeso = "24"; }
            if (ang >= 253&& ang <= 255) { tipoBeso = "25"; }
            if (ang >= 256 && ang <= 263) { tipoBeso = "26"; }
            if (ang >= 264&& ang <= 273) { tipoBeso = "27"; }
            if (ang >= 274&& ang <= 284) { tipoBeso = "28"; }
            if (ang >= 285&& ang <= 293) { tipoBeso = "29"; }
            if (ang >= 294&& ang <= 302) { tipoBeso = "30"; }
            if (ang >= 303&& ang <= 312) { tipoBeso = "31"; }
            if (ang >= 313&& ang <= 323) { tipoBeso = "32"; }
            if (ang >= 324&& ang <= 334) { tipoBeso = "33"; }
            if (ang >= 335&& ang <= 338) { tipoBeso = "34"; }
            if (ang >= 339&& ang <= 342) { tipoBeso = "25"; }
            if (ang >= 343&& ang <= 353) { tipoBeso = "35"; }

        }
    }
}
