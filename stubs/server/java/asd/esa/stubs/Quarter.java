// Part of the local stub server (see EsaServer): one quarter of lessons in one language, read from
// data/quarter-<language>.json. The file holds the texts; the ids, dates, day structure and the
// config's lesson lists are built here, in the JSON shape the app's DTOs read.
package asd.esa.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Quarter {
    final String language;
    final long idEs;
    /** The config as GET EscuelaSabatica/config serves it (ConfigAppDto). */
    final JsonObject config;
    /** Lesson n at index n-1 (LessonData and EgwLessonData). */
    final List<JsonObject> lessons = new ArrayList<>();
    final List<JsonObject> egwLessons = new ArrayList<>();

    Quarter(JsonObject file) {
        config = file.getAsJsonObject("config").deepCopy();
        language = config.get("language").getAsString();
        idEs = config.get("idEs").getAsLong();
        String quarterCode = config.get("quarter").getAsString();
        Locale locale = Locale.forLanguageTag(file.get("locale").getAsString());
        DateTimeFormatter dayFormat = DateTimeFormatter.ofPattern(file.get("dayFormat").getAsString(), locale);
        DateTimeFormatter weekFormat = DateTimeFormatter.ofPattern(file.get("weekFormat").getAsString(), locale);
        DateTimeFormatter weekday = DateTimeFormatter.ofPattern("EEEE", locale);
        JsonObject labels = file.getAsJsonObject("labels");
        JsonArray colors = file.getAsJsonArray("colors");
        LocalDate start = LocalDate.parse(file.get("start").getAsString());
        JsonArray adultList = new JsonArray();
        JsonArray egwList = new JsonArray();

        int number = 0;
        for (JsonElement element : file.getAsJsonArray("lessons")) {
            number++;
            JsonObject source = element.getAsJsonObject();
            LocalDate first = start.plusWeeks(number - 1);
            LocalDate last = first.plusDays(6);
            String weekDate = weekFormat.format(first) + " - " + weekFormat.format(last);
            int weekOfYear = first.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            String color = colors.get((number - 1) % colors.size()).getAsString();
            int versionCode = source.has("versionCode") ? source.get("versionCode").getAsInt() : 1;
            String title = source.get("title").getAsString();
            JsonArray memory = source.getAsJsonArray("memory");
            String verse = memory.get(1).getAsString() + " (" + memory.get(0).getAsString() + ")";
            long lessonId = idEs * 100 + number;
            long egwId = idEs * 1000 + number;

            // Seven days: Sabbath with the memory verse, five study days, Friday's further thought.
            List<String[]> days = new ArrayList<>();
            days.add(new String[] {labels.get("sabbath").getAsString(),
                    "<p><b>" + labels.get("memory").getAsString() + ":</b> " + verse + "</p><p>"
                            + source.get("intro").getAsString() + "</p>",
                    memory.get(0).getAsString(), memory.get(1).getAsString()});
            for (JsonElement d : source.getAsJsonArray("days")) {
                JsonArray day = d.getAsJsonArray();
                String ref = day.get(2).getAsString();
                String text = day.get(3).getAsString();
                days.add(new String[] {day.get(0).getAsString(),
                        "<p><i>" + text + " (" + ref + ")</i></p><p>" + day.get(1).getAsString() + "</p>", ref, text});
            }
            days.add(new String[] {labels.get("friday").getAsString(),
                    "<p>" + source.get("friday").getAsString() + "</p>", null, null});

            JsonArray lessonDays = new JsonArray();
            JsonArray studies = new JsonArray();
            JsonArray egwTexts = source.getAsJsonArray("egw");
            for (int i = 0; i < days.size(); i++) {
                String[] day = days.get(i);
                LocalDate date = first.plusDays(i);
                JsonArray verses = new JsonArray();
                if (day[2] != null) {
                    JsonObject v = new JsonObject();
                    v.addProperty("verse", day[2]);
                    v.addProperty("verseText", day[3]);
                    verses.add(v);
                }
                JsonObject lessonDay = new JsonObject();
                lessonDay.addProperty("date", dayFormat.format(date));
                lessonDay.addProperty("dayTitle", day[0]);
                lessonDay.addProperty("id", lessonId * 10 + i + 1);
                lessonDay.addProperty("idDay", i + 1);
                lessonDay.addProperty("idLesson", lessonId);
                lessonDay.addProperty("lessonText", day[1]);
                lessonDay.add("verses", verses);
                lessonDays.add(lessonDay);

                String dayName = weekday.format(date);
                JsonObject study = new JsonObject();
                study.addProperty("content", "<p>" + egwTexts.get(i).getAsString() + "</p>");
                study.addProperty("date", dayFormat.format(date));
                study.addProperty("day", dayName.substring(0, 1).toUpperCase(locale) + dayName.substring(1));
                study.addProperty("dayTitle", day[0]);
                study.addProperty("id", egwId * 10 + i + 1);
                study.addProperty("idDay", i + 1);
                study.addProperty("idLesson", egwId);
                study.addProperty("quarterCode", quarterCode);
                study.add("verses", verses.deepCopy());
                studies.add(study);
            }

            JsonObject lesson = new JsonObject();
            lesson.addProperty("color", color);
            lesson.addProperty("id", lessonId);
            lesson.addProperty("idEs", idEs);
            lesson.addProperty("language", language);
            lesson.add("lessonDays", lessonDays);
            lesson.addProperty("lessonNumber", number);
            lesson.addProperty("lessonType", "1");
            lesson.addProperty("quarter", quarterCode);
            lesson.addProperty("title", title);
            lesson.addProperty("verse", verse);
            lesson.addProperty("versionCode", versionCode);
            lesson.addProperty("weekDate", weekDate);
            lesson.addProperty("weekOfYear", String.valueOf(weekOfYear));
            lessons.add(lesson);

            JsonObject egw = new JsonObject();
            egw.addProperty("color", color);
            egw.addProperty("finalDate", dayFormat.format(last));
            egw.addProperty("id", egwId);
            egw.addProperty("idEs", idEs);
            egw.addProperty("language", language);
            egw.addProperty("lessonNumber", number);
            egw.addProperty("lessonType", "2");
            egw.addProperty("quarter", quarterCode);
            egw.add("studies", studies);
            egw.addProperty("title", title);
            egw.addProperty("verse", verse);
            egw.addProperty("versionCode", versionCode);
            egw.addProperty("weekDate", weekDate);
            egw.addProperty("weekOfYear", weekOfYear);
            egwLessons.add(egw);

            adultList.add(configLesson(lessonId, number, weekDate, color, title, versionCode, 1));
            egwList.add(configLesson(egwId, number, weekDate, color, title, versionCode, 2));
        }
        config.add("adultLessons", adultList);
        config.add("egwLessons", egwList);
    }

    private JsonObject configLesson(long id, int number, String date, String color, String title, int versionCode, int type) {
        JsonObject lesson = new JsonObject();
        lesson.addProperty("id", id);
        lesson.addProperty("configId", idEs);
        lesson.addProperty("date", date);
        lesson.addProperty("lessonNumber", String.valueOf(number));
        lesson.addProperty("remoteColor", color);
        lesson.addProperty("title", title);
        lesson.addProperty("versionCode", versionCode);
        lesson.addProperty("lessonType", type);
        return lesson;
    }
}
