package com.mivivex.babyplay;

// Constantes del juego: ninguna se usa ya.
public interface Cte {
}
