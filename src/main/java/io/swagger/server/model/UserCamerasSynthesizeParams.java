/*
 * Holds a text-synthesis request: the text, a quality choice and a language choice. Quality and
 * language are enums with their own Gson type adapters, which write each constant's short string
 * value and read it back by exact match. Quality starts as HI and language as RU, while text
 * starts null. All three fields feed equals, hashCode and toString.
 */
package io.swagger.server.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * UserCamerasSynthesizeParams
 */
public class UserCamerasSynthesizeParams implements Serializable
{
    /**
     * Serialization version; a stream with a different number fails to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Text to synthesize; null until set, and nothing here limits its length or content.
     */
    @SerializedName("text")
    private String text = null;

    /**
     * Gets or Sets quality
     */
    @JsonAdapter(QualityEnum.Adapter.class)
    public enum QualityEnum {
        /**
         * The constants map to the lowercase strings hi and lo; those strings, not the constant
         * names, appear in JSON.
         */
        HI("hi"),
        LO("lo");

        /**
         * The string written to and matched from JSON.
         */
        private String value;

        QualityEnum(String value)
        {
            this.value = value;
        }

        /**
         * Scans the constants in declaration order and returns the first whose value equals the
         * text exactly, so "hi" gives HI, while "HI" or "mid" give null.
         */
        public static QualityEnum fromValue(String text) {
            for (QualityEnum b : QualityEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * The string the adapter writes for this constant.
         */
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Prints the JSON string rather than the constant name, so toString of the params
            // shows hi rather than HI.
            return String.valueOf(value);
        }

        /**
         * Gson adapter named by the enum's JsonAdapter annotation, so quality values are read and
         * written through it instead of Gson's default enum handling.
         */
        public static class Adapter extends TypeAdapter<QualityEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final QualityEnum enumeration) throws IOException {
                // Writes the short string, for example "lo" for LO.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public QualityEnum read(final JsonReader jsonReader) throws IOException {
                // Reads the next token as a string and resolves it through fromValue; an unknown
                // string such as "med" yields null, replacing the HI default.
                String value =  String.valueOf(jsonReader.nextString());
                return QualityEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * Defaults to HI, which is kept when the JSON has no quality key.
     */
    @SerializedName("quality")
    private QualityEnum quality = QualityEnum.HI;

    /**
     * Gets or Sets lang
     */
    @JsonAdapter(LangEnum.Adapter.class)
    public enum LangEnum {
        /**
         * The constants map to ru and en, and those lowercase strings are the JSON form.
         */
        RU("ru"),
        EN("en");

        private String value;

        LangEnum(String value)
        {
            this.value = value;
        }

        /**
         * Exact, case-sensitive match over the constants; "en" gives EN, while "EN" or "de" give
         * null.
         */
        public static LangEnum fromValue(String text) {
            for (LangEnum b : LangEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * The string the adapter emits for this constant.
         */
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Shows the JSON string, for example ru, in the params' toString.
            return String.valueOf(value);
        }

        /**
         * Gson adapter attached through the JsonAdapter annotation on LangEnum.
         */
        public static class Adapter extends TypeAdapter<LangEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final LangEnum enumeration) throws IOException {
                // Writes the constant's string, for example "en".
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public LangEnum read(final JsonReader jsonReader) throws IOException {
                // Reads a string and maps it through fromValue; a value with no match sets lang to
                // null rather than keeping RU.
                String value =  String.valueOf(jsonReader.nextString());
                return LangEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * Defaults to RU, which holds when the JSON has no lang key.
     */
    @SerializedName("lang")
    private LangEnum lang = LangEnum.RU;

    @Override
    public boolean equals(Object o) {
        // Identical reference is equal without comparing fields.
        if (this == o) {
            return true;
        }
        // Any other runtime class, or null, gives false.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserCamerasSynthesizeParams userCamerasSynthesizeParams = (UserCamerasSynthesizeParams) o;
        // Enum fields compare by identity through Objects.equals, and text compares by string
        // content.
        return Objects.equals(text, userCamerasSynthesizeParams.text) &&
            Objects.equals(quality, userCamerasSynthesizeParams.quality) &&
            Objects.equals(lang, userCamerasSynthesizeParams.lang);
    }

    @Override
    public String toString() {
        // Enum fields print through their toString, so a default instance shows quality: hi and
        // lang: ru.
        return "class UserCamerasSynthesizeParams {\n" +
                "    text: " + toIndentedString(text) + "\n" +
                "    quality: " + toIndentedString(quality) + "\n" +
                "    lang: " + toIndentedString(lang) + "\n" +
                "}";
    }

    /**
     * Null prints as null; newlines in a value gain four spaces so multi-line text stays indented
     * under its label.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Get lang
     *
     * @return lang
     **/
    @ApiModelProperty
    public LangEnum getLang() {
        // Returns RU unless it was changed, and may return null after a JSON read of an unknown
        // language string.
        return lang;
    }

    /**
     * Get quality
     *
     * @return quality
     **/
    @ApiModelProperty
    public QualityEnum getQuality() {
        // Returns HI unless it was changed, and may be null after an unknown quality string was
        // read.
        return quality;
    }

    /**
     * Get text
     *
     * @return text
     **/
    @ApiModelProperty
    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        // Hash over text, quality and lang, the same fields equals checks.
        return Arrays.hashCode(new Object[] {text, quality, lang});
    }

    /**
     * Sets the language and returns this for chaining; passing null clears the RU default.
     */
    public UserCamerasSynthesizeParams lang(LangEnum lang) {
        this.lang = lang;
        return this;
    }

    public UserCamerasSynthesizeParams quality(QualityEnum quality) {
        this.quality = quality;
        return this;
    }

    /**
     * Void form of the fluent lang method, writing the same field.
     */
    public void setLang(LangEnum lang) {
        this.lang = lang;
    }

    public void setQuality(QualityEnum quality) {
        this.quality = quality;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Fluent setter for the text, returning this so it can chain with quality and lang.
     */
    public UserCamerasSynthesizeParams text(String text) {
        this.text = text;
        return this;
    }
}
