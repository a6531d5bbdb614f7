/*
 * Gives names to the sound indexes 0 to 37, one int constant per sound with no gap or duplicate,
 * so a table of 38 entries can be indexed by them. Being abstract and holding nothing else, the
 * class serves only as a holder for these constants.
 */
package com.sollavel.ruletatomatodo;

public abstract class Sounds {


    public static final int ABEJA=0;
    public static final int ABRAZO=1;
    public static final int AGUILA=2;
    public static final int APLAUDIENDO=3;
    public static final int BAILAR=4;
    public static final int BESO=5;
    public static final int BORREGO=6;
    public static final int BUHO=7;
    public static final int BURRO=8;
    public static final int CABALLO=9;
    public static final int CANTAR=10;
    public static final int CERDO=11;
    public static final int COTORROO=12;
    public static final int DORMIR=13;
    public static final int ELEFANTE=14;
    public static final int ENOJADO=15;
    public static final int FOCA=16;
    public static final int GALLINA=17;
    public static final int GALLO=18;
    public static final int GATO=19;
    public static final int GIRANDOO=20;
    public static final int GRILLO=21;
    public static final int LEON=22;
    public static final int LOBO=23;
    /**
     * Constants are listed by value, not alphabetically, as OJOS shows.
     */
    public static final int OJOS=24;
    public static final int MONO=25;
    public static final int PATO=26;
    public static final int PAVO=27;
    public static final int PERRO=28;
    public static final int PINGUINO=29;
    public static final int RANA=30;
    public static final int RATON=31;
    public static final int RISA=32;
    public static final int SERPIENTE=33;
    public static final int VACA=34;
    public static final int RUEDA=35;
    public static final int WIN=36;
    /**
     * The next unused value is 38.
     */
    public static final int DELFIN=37;
}
