// Part of the Baidu Search and Location SDK stand-in (not served here): their place database, the file
// stubs/sdk/com/baidu/places.tsv (address, latitude, longitude in bd09ll, province, city, district; none on a
// device), which the geocoder and the location client's address look-up read.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    /** How far from a known place a position still gets that place's address. */
    private static final double NEAR_M = 20000;

    private Places() {
    }

    public static List<String[]> all() {
        List<String[]> places = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/sdk/com/baidu/places.tsv"))) {
                places.add(line.split("\t"));
            }
        } catch (IOException noDatabase) {
            // no places here
        }
        return places;
    }

    public static LatLng at(String[] place) {
        return new LatLng(Double.parseDouble(place[1]), Double.parseDouble(place[2]));
    }

    /** The known place nearest to the point, or null when none is near. */
    public static String[] nearest(LatLng point) {
        String[] best = null;
        double bestM = NEAR_M;
        for (String[] place : all()) {
            double m = DistanceUtil.getDistance(point, at(place));
            if (m <= bestM) {
                best = place;
                bestM = m;
            }
        }
        return best;
    }
}
