package com.myapp.ipl;

// MoviesAdapter only constructs it.
public class AdsService {
}
