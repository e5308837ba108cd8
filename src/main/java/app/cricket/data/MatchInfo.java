/*
 * Carries the descriptive and scoring details of one match as plain strings, each exposed as a
 * public field and through a getter and setter that only read or assign it. No value is parsed,
 * checked or kept in step with another, so every field stays null until set and a setter accepts
 * null or any text.
 */
package app.cricket.data;

public class MatchInfo {
public String MatchId,Comment,Title,Score1,Wicket1,Over1,T1,Score2,Wicket2,Over2,T2,Inning,MatchNumber,EventDate,SeriesName,Team1,Team2, Venue, InPlay, flag1, flag2;

    public String getMatchId() {
        return MatchId;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Score, wicket and over values for each side are separate strings; showing Score1 "150" with
     * Wicket1 "3" as one figure needs the caller to join them, and either can be null on its own.
     */
    public String getScore1() {
        return Score1;
    }

    public void setScore1(String score1) {
        Score1 = score1;
    }

    public String getWicket1() {
        return Wicket1;
    }

    public void setWicket1(String wicket1) {
        Wicket1 = wicket1;
    }

    public String getOver1() {
        return Over1;
    }

    public void setOver1(String over1) {
        Over1 = over1;
    }

    public String getT1() {
        return T1;
    }

    public void setT1(String t1) {
        T1 = t1;
    }

    public String getScore2() {
        return Score2;
    }

    public void setScore2(String score2) {
        Score2 = score2;
    }

    public String getWicket2() {
        return Wicket2;
    }

    public void setWicket2(String wicket2) {
        Wicket2 = wicket2;
    }

    public String getOver2() {
        return Over2;
    }

    public void setOver2(String over2) {
        Over2 = over2;
    }

    public String getT2() {
        return T2;
    }

    public void setT2(String t2) {
        T2 = t2;
    }

    public String getInning() {
        return Inning;
    }

    public void setInning(String inning) {
        Inning = inning;
    }

    public String getMatchNumber() {
        return MatchNumber;
    }

    public void setMatchNumber(String matchNumber) {
        MatchNumber = matchNumber;
    }

    /**
     * The event date is unparsed text, so no format is enforced and comparing two dates as strings
     * orders them by characters, not by time.
     */
    public String getEventDate() {
        return EventDate;
    }

    public void setEventDate(String eventDate) {
        EventDate = eventDate;
    }

    public String getSeriesName() {
        return SeriesName;
    }

    public void setSeriesName(String seriesName) {
        SeriesName = seriesName;
    }

    public String getTeam1() {
        return Team1;
    }

    public void setTeam1(String team1) {
        Team1 = team1;
    }

    public String getTeam2() {
        return Team2;
    }

    public void setTeam2(String team2) {
        Team2 = team2;
    }

    public String getVenue() {
        return Venue;
    }

    public void setVenue(String venue) {
        Venue = venue;
    }

    public String getInPlay() {
        return InPlay;
    }

    public void setInPlay(String inPlay) {
        InPlay = inPlay;
    }

    public String getFlag1() {
        return flag1;
    }

    /**
     * flag1 and flag2 start lowercase, unlike the other fields, so the parameter shadows the field
     * and this. is needed for the assignment to reach the object.
     */
    public void setFlag1(String flag1) {
        this.flag1 = flag1;
    }

    public String getFlag2() {
        return flag2;
    }

    public void setFlag2(String flag2) {
        this.flag2 = flag2;
    }
}
