/*
 * Fixed lookup tables for the list screens, each read by position. The four drawable arrays follow
 * the order of the string arrays named in their comments, so a row added there needs a drawable
 * added here at the same position. Their lengths are 14 home tiles, 4 Quran tiles, 16 azkar tiles
 * (one per category pair in AzkarHolder) and 4 settings icons. The two sura arrays run in
 * parallel, with index i naming sura i + 1 in Arabic and English. Unlike AzkarHolder, nothing here
 * reads the application context when the class loads.
 */
package com.taltaro.aya.DataHolder;

import com.taltaro.aya.R;

/**
 * Fixed data of the screens: tile images, hadith book names and the 114 sura names in order.
 */
public class DataHolder {
    /** Home tiles, in the order of R.array.mainPage. */
    public static final int[] mainRecycleImages = {
            R.drawable.tile_placeholder_green, R.drawable.tile_placeholder_teal, R.drawable.tile_placeholder_blue,
            R.drawable.tile_placeholder_amber, R.drawable.tile_placeholder_purple, R.drawable.tile_placeholder_brown,
            R.drawable.tile_placeholder_green, R.drawable.tile_placeholder_teal, R.drawable.tile_placeholder_blue,
            R.drawable.tile_placeholder_amber, R.drawable.tile_placeholder_purple, R.drawable.tile_placeholder_brown,
            R.drawable.tile_placeholder_green, R.drawable.tile_placeholder_teal};

    /** Quran section tiles, in the order of R.array.mainQuran. */
    public static final int[] QImage = {
            R.drawable.tile_placeholder_green, R.drawable.tile_placeholder_teal, R.drawable.tile_placeholder_blue,
            R.drawable.tile_placeholder_amber};

    /** Azkar categories, in the order of R.array.mainAzkar. */
    public static final int[] imageId = {
            R.drawable.tile_placeholder_green, R.drawable.tile_placeholder_teal, R.drawable.tile_placeholder_blue,
            R.drawable.tile_placeholder_amber, R.drawable.tile_placeholder_purple, R.drawable.tile_placeholder_brown,
            R.drawable.tile_placeholder_green, R.drawable.tile_placeholder_teal, R.drawable.tile_placeholder_blue,
            R.drawable.tile_placeholder_amber, R.drawable.tile_placeholder_purple, R.drawable.tile_placeholder_brown,
            R.drawable.tile_placeholder_green, R.drawable.tile_placeholder_teal, R.drawable.tile_placeholder_blue,
            R.drawable.tile_placeholder_amber};

    /** Settings rows, in the order of R.array.settings. */
    public static final int[] settingsIcon = {
            R.drawable.tile_placeholder_green, R.drawable.tile_placeholder_teal, R.drawable.tile_placeholder_blue,
            R.drawable.tile_placeholder_amber};

    /** Each name is also the document id in the "hadith" collection and the downloaded file name. */
    public static final String[] HadithBookNames = {
            "صحيح البخاري", "صحيح مسلم", "الأربعون النووية"};

    /**
     * Index 0 is the first sura and index 113 the last, so sura number n maps to index n - 1. The
     * trailing comma after the last name adds no element, and the length stays 114.
     */
    public static final String[] soranameAR = {
            "الفاتحة", "البقرة", "آل عمران", "النساء", "المائدة", "الأنعام", "الأعراف", "الأنفال",
            "التوبة", "يونس", "هود", "يوسف", "الرعد", "إبراهيم", "الحجر", "النحل",
            "الإسراء", "الكهف", "مريم", "طه", "الأنبياء", "الحج", "المؤمنون", "النور",
            "الفرقان", "الشعراء", "النمل", "القصص", "العنكبوت", "الروم", "لقمان", "السجدة",
            "الأحزاب", "سبأ", "فاطر", "يس", "الصافات", "ص", "الزمر", "غافر",
            "فصلت", "الشورى", "الزخرف", "الدخان", "الجاثية", "الأحقاف", "محمد", "الفتح",
            "الحجرات", "ق", "الذاريات", "الطور", "النجم", "القمر", "الرحمن", "الواقعة",
            "الحديد", "المجادلة", "الحشر", "الممتحنة", "الصف", "الجمعة", "المنافقون", "التغابن",
            "الطلاق", "التحريم", "الملك", "القلم", "الحاقة", "المعارج", "نوح", "الجن",
            "المزمل", "المدثر", "القيامة", "الإنسان", "المرسلات", "النبأ", "النازعات", "عبس",
            "التكوير", "الانفطار", "المطففين", "الانشقاق", "البروج", "الطارق", "الأعلى", "الغاشية",
            "الفجر", "البلد", "الشمس", "الليل", "الضحى", "الشرح", "التين", "العلق",
            "القدر", "البينة", "الزلزلة", "العاديات", "القارعة", "التكاثر", "العصر", "الهمزة",
            "الفيل", "قريش", "الماعون", "الكوثر", "الكافرون", "النصر", "المسد", "الإخلاص",
            "الفلق", "الناس",
    };

    /**
     * Latin spellings in the same order as soranameAR, six per row over 19 rows. Both arrays must
     * stay at 114 so one index gives the same sura in either language.
     */
    public static final String[] soranameEN = {
            "Al-Fatiha", "Al-Baqarah", "Al-Imran", "An-Nisa", "Al-Maidah", "Al-Anam",
            "Al-Araf", "Al-Anfal", "At-Tawbah", "Yunus", "Hud", "Yusuf",
            "Ar-Rad", "Ibrahim", "Al-Hijr", "An-Nahl", "Al-Isra", "Al-Kahf",
            "Maryam", "Taha", "Al-Anbiya", "Al-Hajj", "Al-Muminun", "An-Nur",
            "Al-Furqan", "Ash-Shuara", "An-Naml", "Al-Qasas", "Al-Ankabut", "Ar-Rum",
            "Luqman", "As-Sajdah", "Al-Ahzab", "Saba", "Fatir", "Ya-Sin",
            "As-Saffat", "Sad", "Az-Zumar", "Ghafir", "Fussilat", "Ash-Shura",
            "Az-Zukhruf", "Ad-Dukhan", "Al-Jathiyah", "Al-Ahqaf", "Muhammad", "Al-Fath",
            "Al-Hujurat", "Qaf", "Adh-Dhariyat", "At-Tur", "An-Najm", "Al-Qamar",
            "Ar-Rahman", "Al-Waqiah", "Al-Hadid", "Al-Mujadilah", "Al-Hashr", "Al-Mumtahanah",
            "As-Saff", "Al-Jumuah", "Al-Munafiqun", "At-Taghabun", "At-Talaq", "At-Tahrim",
            "Al-Mulk", "Al-Qalam", "Al-Haqqah", "Al-Maarij", "Nuh", "Al-Jinn",
            "Al-Muzzammil", "Al-Muddaththir", "Al-Qiyamah", "Al-Insan", "Al-Mursalat", "An-Naba",
            "An-Naziat", "Abasa", "At-Takwir", "Al-Infitar", "Al-Mutaffifin", "Al-Inshiqaq",
            "Al-Buruj", "At-Tariq", "Al-Ala", "Al-Ghashiyah", "Al-Fajr", "Al-Balad",
            "Ash-Shams", "Al-Layl", "Ad-Duha", "Ash-Sharh", "At-Tin", "Al-Alaq",
            "Al-Qadr", "Al-Bayyinah", "Az-Zalzalah", "Al-Adiyat", "Al-Qariah", "At-Takathur",
            "Al-Asr", "Al-Humazah", "Al-Fil", "Quraysh", "Al-Maun", "Al-Kawthar",
            "Al-Kafirun", "An-Nasr", "Al-Masad", "Al-Ikhlas", "Al-Falaq", "An-Nas",
    };
}
