package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * How many people each time slot of an activity still takes.
 */
public class PeopleReserveResult {

    @Expose @SerializedName("people_limits") private List<String> peopleLimits;

    public List<String> getPeopleLimits() { return peopleLimits; }
}
