/*
 * Replaces the rows of total_civilian_log with generated counts for three teams on one map, then
 * runs the export launcher. It checks that the workbook has one sheet per measure, in MEASURES
 * order, each with a cycle column followed by one column per team. The original rows are saved
 * first and put back in the finally block, so the table ends as it began even when an assertion
 * fails.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import mysql.TestSupport;

public class XMLExportLauncherTest {

    private static final List<String> TEAMS = List.of("mrl", "sos", "zju");
    private static final List<String> MEASURES = List.of("in_building", "buried", "healthy", "undefined_position", "total");
    /**
     * Eight placeholders: team, map, cycle, then the five measures in MEASURES order.
     */
    private static final String INSERT = "INSERT INTO total_civilian_log VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

    @Test
    public void writesEachMeasureForEachTeamPerCycleOfTheMap() throws Exception {
        List<List<String>> saved = TestSupport.query("SELECT * FROM total_civilian_log");
        try {
            TestSupport.update("DELETE FROM total_civilian_log");
            for (int team = 0; team < TEAMS.size(); team++) {
                // zju has two cycles, the others three; inserted last cycle first
                for (int cycle = team == 2 ? 2 : 3; cycle >= 1; cycle--) {
                    TestSupport.update(INSERT, TEAMS.get(team), "eindhoven1", cycle,
                            count(team, 0, cycle), count(team, 1, cycle), count(team, 2, cycle), count(team, 3, cycle), count(team, 4, cycle));
                }
            }
            // A row on another map; its value 9 must not appear in any eindhoven1 sheet.
            TestSupport.update(INSERT, "mrl", "kobe1", 0, 9, 9, 9, 9, 9);
            File file = new File("C:\\Users\\user\\Desktop\\XMLs\\eindhoven1.xml");
            file.delete();

            XMLExportLauncher.main(new String[0]);

            Map<String, List<List<String>>> sheets = TestSupport.sheets(file);
            assertEquals(MEASURES, new ArrayList<>(sheets.keySet()));
            for (int measure = 0; measure < MEASURES.size(); measure++) {
                List<List<String>> expected = new ArrayList<>();
                expected.add(List.of("cycle", "mrl", "sos", "zju"));
                // The expected rows stop at cycle 2, the last cycle zju has, and run upward even
                // though the rows were inserted downward.
                for (int cycle = 1; cycle <= 2; cycle++) {
                    expected.add(List.of(String.valueOf(cycle), String.valueOf(count(0, measure, cycle)),
                            String.valueOf(count(1, measure, cycle)), String.valueOf(count(2, measure, cycle))));
                }
                assertEquals(MEASURES.get(measure), expected, sheets.get(MEASURES.get(measure)));
            }
        } finally {
            TestSupport.update("DELETE FROM total_civilian_log");
            for (List<String> row : saved) {
                TestSupport.update(INSERT, row.toArray());
            }
        }
    }

    /**
     * Gives team, measure and cycle their own digits so each cell shows where it came from: team
     * 1, measure 2, cycle 3 gives 1000 + 200 + 3 = 1203.
     */
    private static int count(int team, int measure, int cycle) {
        return 1000 * team + 100 * measure + cycle;
    }
}
