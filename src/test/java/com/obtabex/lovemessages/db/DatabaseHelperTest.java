/*
 * Exercises DatabaseHelper on the Robolectric application. One test writes, updates, reads and
 * clears the two category tables (users and status). The other writes, filters and clears the two
 * detail tables by category. Both rely on reads returning rows in insertion order and on each
 * table being cleared on its own.
 */
package com.obtabex.lovemessages.db;

import com.obtabex.lovemessages.model.ShayriData;
import com.obtabex.lovemessages.model.ShayriDetailData;
import com.obtabex.lovemessages.model.StatusDetailData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * JUnit makes one test-class instance per test method, so each test gets its own helper on the
     * Robolectric application.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private static ShayriData category(String id, String name, int total) {
        ShayriData data = new ShayriData();
        data.setId(id);
        data.setCat_name(name);
        data.setTotal_text(total);
        return data;
    }

    private static void assertCategory(String id, String name, int total, ShayriData read) {
        assertEquals(id, read.getId());
        assertEquals(name, read.getCat_name());
        assertEquals(total, read.getTotal_text());
    }

    /** Row keys are assigned in order, so ids 7 and 5, or 7 and 1, go into rows 1 and 2. */
    @Test
    public void categoriesAreCreatedUpdatedReadAndCleared() {
        db.createUser(category("7", "Romantic", 4));
        db.createUser(category("5", "Sad", 3));
        db.createStatus(category("7", "Love Status", 5));
        db.createStatus(category("1", "Miss You", 2));

        // Only one row of each table is updated; the reads below expect the other row as written,
        // e.g. user 5 still Sad with 3.
        db.updateUser(category("7", "Love", 9));
        db.updateStatus(category("1", "Missing You", 8));

        List<ShayriData> users = db.readUsers();
        // The asserts go by index, so they depend on reads keeping insertion order.
        assertEquals(2, users.size());
        assertCategory("7", "Love", 9, users.get(0));
        assertCategory("5", "Sad", 3, users.get(1));
        List<ShayriData> statuses = db.readStatus();
        assertCategory("7", "Love Status", 5, statuses.get(0));
        assertCategory("1", "Missing You", 8, statuses.get(1));

        // Clearing users must leave both status rows, showing that the two clears touch separate
        // tables.
        db.clear(null);
        assertTrue(db.readUsers().isEmpty());
        assertEquals(2, db.readStatus().size());
        db.clearStatus(null);
        assertTrue(db.readStatus().isEmpty());
    }

    /**
     * Builds a ShayriDetailData, the type that createStatusDetail takes and readStatusDetail
     * returns, despite the helper's name.
     */
    private static ShayriDetailData statusDetail(String id, String text, String category) {
        ShayriDetailData data = new ShayriDetailData();
        data.setId(id);
        data.setT_details(text);
        data.setT_category(category);
        return data;
    }

    /**
     * Builds a StatusDetailData, the type that createShayriDetail takes and readshayriDetail
     * returns.
     */
    private static StatusDetailData shayriDetail(String id, String text, String category) {
        StatusDetailData data = new StatusDetailData();
        data.setId(id);
        data.setT_details(text);
        data.setT_category(category);
        return data;
    }

    @Test
    public void detailsAreReadAndClearedByCategory() {
        // The second argument is passed equal to the category here. Each category gets one row per
        // table, so each read by category must return exactly one.
        db.createStatusDetail(statusDetail("11", "first", "1"), 1);
        db.createStatusDetail(statusDetail("21", "second", "2"), 2);
        db.createShayriDetail(shayriDetail("31", "third", "1"), 1);
        db.createShayriDetail(shayriDetail("41", "fourth", "2"), 2);

        List<ShayriDetailData> statuses = db.readStatusDetail("1");
        assertEquals(1, statuses.size());
        assertEquals("11", statuses.get(0).getId());
        assertEquals("first", statuses.get(0).getT_details());
        assertEquals("1", statuses.get(0).getT_category());
        List<StatusDetailData> shayris = db.readshayriDetail("2");
        assertEquals(1, shayris.size());
        assertEquals("41", shayris.get(0).getId());
        assertEquals("fourth", shayris.get(0).getT_details());
        assertEquals("2", shayris.get(0).getT_category());

        // Each clear removes one category from one table only, so afterwards category 2 stays in
        // the status details and category 1 in the shayri details, as the last asserts check.
        db.clearStatusDetail(null, "1");
        db.clearShayriDeail(null, "2");
        assertTrue(db.readStatusDetail("1").isEmpty());
        assertEquals("21", db.readStatusDetail("2").get(0).getId());
        assertTrue(db.readshayriDetail("2").isEmpty());
        assertEquals("31", db.readshayriDetail("1").get(0).getId());
    }
}
