/*
 * Holds one match row built by Schedule from one CSV line. The constructor's parameter order is
 * the column order Schedule passes, so swapping two arguments there silently swaps the fields
 * shown on screen. There are no setters, so values never change after construction.
 */
package com.myapp.ipl.models;

public class ScheduleData {
    // team1 and team2 are the teams' logo file names
    private String date, time, stadium, team1, team2, team1name, team2name;

    public ScheduleData(String date, String time, String stadium, String team1, String team2,
                        String team1name, String team2name) {
        this.date = date;
        this.time = time;
        this.stadium = stadium;
        this.team1 = team1;
        this.team2 = team2;
        this.team1name = team1name;
        this.team2name = team2name;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStadium() {
        return stadium;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getTeam1name() {
        return team1name;
    }

    public String getTeam2name() {
        return team2name;
    }
}
