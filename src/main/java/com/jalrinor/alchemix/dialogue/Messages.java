/*
 * Holds dialogue lines as string arrays; each array has one line in four languages, always in the
 * order English, Russian, French, German.
 */
package com.jalrinor.alchemix.dialogue;

public class Messages {

    /**
     * Same language order as fillFlaskLines, so one index picks matching lines from both.
     */
    public final static String[] idleFlaskLines = {
            "How many idle empty flasks I have!",
            "Как же много у меня простаивающих пустых склянок!",
            "J'ai beaucoup trop de flacons vides !",
            "Wie viele ungenutzte leere Flaschen ich habe!",
    };
    public final static String[] fillFlaskLines = {
            "I need to put them all to good use! Fill them with something.",
            "Нужно найти всем им применение! Наполним их чем-нибудь.",
            "Je dois les utiliser à bon escient et les remplir avec quelque chose.",
            "Ich muss sie alle für etwas Gutes verwenden! Sie mit etwas füllen.",
    };

}
