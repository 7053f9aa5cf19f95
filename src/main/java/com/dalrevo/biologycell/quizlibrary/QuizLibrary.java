/*
 * Holds a fixed quiz of 13 questions as four parallel arrays (question texts, five-option rows,
 * answer keys and explanations), all read by the same zero-based question index. Callers take
 * totalSoal() as the upper bound and fetch each piece for an index through its own getter. The
 * class itself never changes these arrays after construction, so every instance serves the same
 * data.
 */
package com.dalrevo.biologycell.quizlibrary;

/**
 * All four arrays must keep the same length and order, because one index addresses all of them;
 * adding a question means appending to each array at the same position.
 */
public class QuizLibrary {

    //Tabel Soal
    private String soal[] = {
            "soal1", "soal2","soal3","soal4","soal5","soal6",
            "soal7", "soal8","soal9","soal10","soal11","soal12",
            "soal13"
    };

    //Tabel Jawaban
    private String daftarjawaban[][] = {{"a. 1, 2, 3 dan 4", "b. 3, 4, 5 dan 6", "c. 1, 2, 3 dan 5", "d. 1, 2, 5 dan 6", "e. 2, 3, 4 dan 5"},
            {"a. sumber energi dan bahan pembentuk komponen sel", "b. sumber energi cadangan pembentuk membran sel", "c. bahan pembentuk fosfolipid", "d. biokatalisator dalam sel", "e. sumber energi dan pelarut vitamin A, D, E, K"},
            {"a. Karbohidrat", "b. Lemak", "c. Protein", "d. Mineral", "e. Air"},
            {"a. 1, 2, dan 4", "b. 1, 2, dan 3", "c. 2, 3, dan 4", "d. 3, 4, dan 5", "e. 2, 3, dan 5"},
            {"a. Karbohidrat", "b. Protein", "c. Lemak", "d. Mineral", "e. Air"},
            {"a. 1,3,4, dan 5", "b. 1,2, 4, dan 5", "c. 1,2,3, dan 4", "d. 1,2, 3, dan 5", "e. 2, 3, 4, dan5"},
            {"a. 2 dan 3", "b. 1 dan 3", "c. 2 dan 3", "d. 2 dan 4", "e. 3 dan 4"},
            {"a. Nukleoplasma dan pewarisan sifat dari induk ke keturunan", "b. Nukleololus dan pewarisan sifat dari induk ke keturunan", "c. Nukleolus dan mengatur seluruh kegiatan sel", "d. Nukleous dan pewarisan sifat dari induk ke keturunan", "e. Nukleous dan mengatur seluruh kegiatan sel"},
            {"a. 2, 3, dan 5 ", "b. 1, 2, dan 4 ", "c. 3, 4, dan 5 ", "d. 1,4, dan 5 ", "e. 1,3,dan 4 "},
            {"a. Protein integral adalah protein yang tertanam kuat di luar membran sel, sedangkan protein perifer adalah protein yang tertanam kuat di dalam membran sel.", "b. Protein integral adalah protein yang tertanam kuat di dalam membran sel, sedangkan protein perifer adalah protein yang berada di tepi membran ", "c. Protein integral dan protein perifer adalah protein yang keduanya tertanam kuat di dalam membran sel.", "d. Protein integral adalah protein yang berada di tepi membran, sedangkan protein perifer adalah protein yang tertanam kuat di dalam membran sel. ", "e. Protein integral dan protein perifer adalah protein yang berada di dalam membran sel."},
            {"a. Lisosom ", "b. Ribosom ", "c. Badan golgi ", "d. Sitoplasma ", "e. Nukleus "},
            {"a. 1 dan 2", "b. 2 dan 3 ", "c. 2 dan 4 ", "d. 4 dan 5", "e. 4  dan 3"},
            {"a. Berfungsi dalam autofag dan sintesis protein ", "b. Berfungsi dalam autolisis dan metabolisme lemak ", "c. Berfungsi dalam autolisis dan tempat pergerakan organel ", "d. Berfungsi dalam autofag dan autolisis ", "e. Berfungsi dalam sintesis protein dan autolisis "}
    };

    //Tabel Kunci Jawaban
    private String jawabanbenar[] = {
            "c. 1, 2, 3 dan 5",
            "a. sumber energi dan bahan pembentuk komponen sel","e. Air", "a. 1, 2, dan 4", "d. Mineral", "d. 1,2, 3, dan 5", "b. 1 dan 3", "c. Nukleolus dan mengatur seluruh kegiatan sel", "b. 1, 2, dan 4 ", "b. Protein integral adalah protein yang tertanam kuat di dalam membran sel, sedangkan protein perifer adalah protein yang berada di tepi membran ", "c. Badan golgi ", "b. 2 dan 3 ", "d. Berfungsi dalam autofag dan autolisis "};

    //Pembahasan
    private String pembahasan[] = {"pembahasan1","pembahasan2","pembahasan3","pembahasan4","pembahasan5","pembahasan6","pembahasan7","pembahasan8","pembahasan9","pembahasan10","pembahasan11","pembahasan12","pembahasan13"};

    //Method untuk mengambil soal
    public String getSoal(int index){
        // Valid indexes run from 0 to 12; anything outside that range throws
        // ArrayIndexOutOfBoundsException, for example getSoal(13).
        return soal[index];
    }

    //Method untuk mengambil jawaban
    public String[] getDaftarjawaban(int index){
        // Returns the stored row itself, not a copy, so writing into the result changes the
        // options seen by later calls; every row holds five letter-prefixed choices.
        return daftarjawaban[index];
    }

    //Method untuk mengambil kunci jawaban
    public String getJawabanbenar(int index){
        // The key is stored as the full option text, so it equals exactly one entry of the same
        // row character for character, trailing spaces included: index 8 gives "b. 1, 2, dan 4 ",
        // which matches option b of row 8.
        return jawabanbenar[index];
    }

    //Method untuk pembahasan
    public String getPembahasan(int index){
        // Follows the same index range as getSoal.
        return pembahasan[index];
    }
    //Method untuk mengambil nilai total soal di tabel
    public Integer totalSoal(){
        // Counts only the question array, so it is a valid bound for the other getters only while
        // all four arrays have equal length; here it returns 13.
        return soal.length;
    }
}
