package com.mivivex.babyplay.characters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Definición de una secuencia de caracteres del juego.
 * 
 */
public class CharacterDef {

    public enum PosicionInicial {
        ALEATORIA
    }

    /*
     * Número máximo de caracteres que caben en la pizarra sin solaparse.
     */
    private static final int MAX_CARACTERES = 9;

    private String caracteres;

    private PosicionInicial posicionInicial;

    private boolean randomSize;

    /*
     * Si es cierto, solo se muestra una selección aleatoria de los caracteres.
     */
    private boolean seleccion;

    public CharacterDef(String caracteres, PosicionInicial posicionInicial, boolean randomSize, boolean seleccion) {
        this.caracteres = caracteres;
        this.posicionInicial = posicionInicial;
        this.randomSize = randomSize;
        this.seleccion = seleccion;
    }

    public PosicionInicial getPosicionInicial() {
        return posicionInicial;
    }

    public boolean isRandomSize() {
        return randomSize;
    }

    /**
     * Devuelve los caracteres a mostrar, desordenados si se indica.
     */
    public String generateRandomCaracteres(boolean desordenar) {
        List<Character> lista = new ArrayList<Character>();
        for (char c : caracteres.toCharArray()) {
            lista.add(c);
        }
        if (desordenar || seleccion) {
            Collections.shuffle(lista);
        }
        if (seleccion && lista.size() > MAX_CARACTERES) {
            lista = lista.subList(0, MAX_CARACTERES);
        }
        StringBuilder sb = new StringBuilder();
        for (Character c : lista) {
            sb.append(c);
        }
        return sb.toString();
    }
}
