package com.myapp.ipl.utils;

// Frag_Vote only declares a field of it.
public class CirclePageIndicator {
}
