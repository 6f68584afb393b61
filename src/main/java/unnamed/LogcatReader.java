package unnamed;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Класс, читающий данные из системного журнала Android
 */
public final class LogcatReader extends Thread {

    /**
     * Имя класса для записи в лог
     */
    private final static String logTag = LogcatReader.class.getSimpleName();

    /**
     * Список строк для записи в лог
     */
    private final StringBuilder buffer = new StringBuilder();

    /***
     * Объем занимаемого места строки
     */
    private int byteCount = 0;

    /**
     * Конструктор
     *
     * @param uid Идентификатор, записываемый первой строкой
     */
    public LogcatReader(@Nullable String uid) {
        // The uid line counts against the same byte limit as the log lines.
        appendLine("uid: " + uid);
    }

    /**
     * Добавление строки в буфер
     *
     * @param line Строка
     * @return Признак добавления строки
     */
    public boolean appendLine(@Nullable String line) {
        try {
            if (line == null) return false;
            int size = line.getBytes("UTF-8").length;

            // Буфер ограничен 99000 байт
            if ((byteCount + size) < 99000) {
                buffer.append(line);
                buffer.append("\n");
                byteCount = byteCount + size + 1;
            } else return false;
        } catch (Exception ignored) {
            // Returning false, for an error or a full buffer, also ends the read loop in run().
            return false;
        }
        return true;
    }

    @Override
    public void run() {

        Process process = null;
        BufferedReader reader = null;

        try {
            // The log is cleared first, so only entries written after this point are captured.
            Process clearProcess = Runtime.getRuntime().exec(new String[]{"logcat", "-c"});
            try {
                clearProcess.waitFor();
            } finally {
                clearProcess.destroy();
            }
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "threadtime"});

            // Reads until readLine returns null at end of stream or the buffer is full.
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (appendLine(reader.readLine())) ;

        } catch (Exception ignored) {
        } finally {
            if (process != null) {
                // Stops the logcat process, which otherwise keeps streaming.
                process.destroy();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    /**
     * Извлечение содержимого источника данных
     *
     * @return Содержимое источника данных
     */
    public String getLog() {
        return buffer.toString();
    }

}
