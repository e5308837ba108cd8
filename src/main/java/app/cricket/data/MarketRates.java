/*
 * Holds one set of rate and live scoring values as plain strings, each reachable both as a public
 * field and through a matching getter and setter. Nothing is validated, converted or derived: a
 * setter stores exactly what it is given, including null, and a getter returns the stored
 * reference. No call order is required, and every field reads null until something assigns it. The
 * class has no synchronization, so sharing one instance across threads needs outside coordination.
 */
package app.cricket.data;

public class MarketRates {
/**
 * All of these fields are public, so code can write them directly and skip the setters; because
 * the setters only assign, both routes leave the object in the same state.
 */
public String Comment,LambiRate1,LambiRate2,LambiRate_Team,Rate_Team,Rate_Lay,Rate_Back,SessionRate1,SessionRate2,SessionRate_Team,Inning,Player1,Player1_Run,Player1_Ball,Player2,Player2_Run,Player2_Ball,LastWicket,LastBalls, Rate_BackTrade,Rate_LayTrade,ActivePlayer,Bowler,Player1_Six,Player1_Four,Player2_Six,Player2_Four, CurrentBall;

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getLambiRate1() {
        return LambiRate1;
    }

    public void setLambiRate1(String lambiRate1) {
        LambiRate1 = lambiRate1;
    }

    public String getLambiRate2() {
        return LambiRate2;
    }

    public void setLambiRate2(String lambiRate2) {
        LambiRate2 = lambiRate2;
    }

    public String getLambiRate_Team() {
        return LambiRate_Team;
    }

    public void setLambiRate_Team(String lambiRate_Team) {
        LambiRate_Team = lambiRate_Team;
    }

    public String getRate_Team() {
        return Rate_Team;
    }

    public void setRate_Team(String rate_Team) {
        Rate_Team = rate_Team;
    }

    public String getRate_Lay() {
        return Rate_Lay;
    }

    public void setRate_Lay(String rate_Lay) {
        Rate_Lay = rate_Lay;
    }

    public String getRate_Back() {
        return Rate_Back;
    }

    public void setRate_Back(String rate_Back) {
        Rate_Back = rate_Back;
    }

    public String getSessionRate1() {
        return SessionRate1;
    }

    public void setSessionRate1(String sessionRate1) {
        SessionRate1 = sessionRate1;
    }

    public String getSessionRate2() {
        return SessionRate2;
    }

    public void setSessionRate2(String sessionRate2) {
        SessionRate2 = sessionRate2;
    }

    public String getSessionRate_Team() {
        return SessionRate_Team;
    }

    public void setSessionRate_Team(String sessionRate_Team) {
        SessionRate_Team = sessionRate_Team;
    }

    public String getInning() {
        return Inning;
    }

    public void setInning(String inning) {
        Inning = inning;
    }

    public String getPlayer1() {
        return Player1;
    }

    public void setPlayer1(String player1) {
        Player1 = player1;
    }

    /**
     * Runs are kept as text, so arithmetic needs parsing by the caller: a stored "45" gives 45
     * through Integer.parseInt, while the initial null or any non-numeric text makes parseInt
     * throw NumberFormatException.
     */
    public String getPlayer1_Run() {
        return Player1_Run;
    }

    public void setPlayer1_Run(String player1_Run) {
        Player1_Run = player1_Run;
    }

    /**
     * Ball counts are text too, so any ratio of runs to balls needs both parsed first; with "45"
     * runs and "30" balls, 45 * 100 / 30 gives 150 in integer arithmetic, while a "0" ball count
     * would divide by zero.
     */
    public String getPlayer1_Ball() {
        return Player1_Ball;
    }

    public void setPlayer1_Ball(String player1_Ball) {
        Player1_Ball = player1_Ball;
    }

    public String getPlayer2() {
        return Player2;
    }

    public void setPlayer2(String player2) {
        Player2 = player2;
    }

    public String getPlayer2_Run() {
        return Player2_Run;
    }

    public void setPlayer2_Run(String player2_Run) {
        Player2_Run = player2_Run;
    }

    public String getPlayer2_Ball() {
        return Player2_Ball;
    }

    public void setPlayer2_Ball(String player2_Ball) {
        Player2_Ball = player2_Ball;
    }

    public String getLastWicket() {
        return LastWicket;
    }

    public void setLastWicket(String lastWicket) {
        LastWicket = lastWicket;
    }

    public String getLastBalls() {
        return LastBalls;
    }

    public void setLastBalls(String lastBalls) {
        LastBalls = lastBalls;
    }

    public String getCurrentBall() {
        return CurrentBall;
    }

    public void setCurrentBall(String currentBall) {
        CurrentBall = currentBall;
    }

    public String getRate_BackTrade() {
        return Rate_BackTrade;
    }

    public void setRate_BackTrade(String rate_BackTrade) {
        Rate_BackTrade = rate_BackTrade;
    }

    public String getRate_LayTrade() {
        return Rate_LayTrade;
    }

    public void setRate_LayTrade(String rate_LayTrade) {
        Rate_LayTrade = rate_LayTrade;
    }

    public String getActivePlayer() {
        return ActivePlayer;
    }

    public void setActivePlayer(String activePlayer) {
        ActivePlayer = activePlayer;
    }

    public String getBowler() {
        return Bowler;
    }

    public void setBowler(String bowler) {
        Bowler = bowler;
    }

    /**
     * Six and four counts are stored independently of the run totals; setting Player1_Six to "2"
     * does not change Player1_Run, so keeping them consistent is up to whoever fills the object.
     */
    public String getPlayer1_Six() {
        return Player1_Six;
    }

    public void setPlayer1_Six(String player1_Six) {
        Player1_Six = player1_Six;
    }

    public String getPlayer1_Four() {
        return Player1_Four;
    }

    public void setPlayer1_Four(String player1_Four) {
        Player1_Four = player1_Four;
    }

    public String getPlayer2_Six() {
        return Player2_Six;
    }

    public void setPlayer2_Six(String player2_Six) {
        Player2_Six = player2_Six;
    }

    /**
     * Like every other setter here, this accepts null, which leaves readers to handle a missing
     * count.
     */
    public String getPlayer2_Four() {
        return Player2_Four;
    }

    public void setPlayer2_Four(String player2_Four) {
        Player2_Four = player2_Four;
    }
}
