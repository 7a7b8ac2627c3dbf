/*
 * Holds the text of sixteen azkar categories as pairs of Arabic and English arrays matched by
 * index. It also holds repeat counts for the morning entries and audio addresses for four
 * categories. Only azkarAudio is computed: during class initialization its entries join a server
 * base string from resources to fixed paths. That step calls MyApplication.getAppContext(), so the
 * class must not be touched before MyApplication.onCreate has stored the context. Otherwise
 * getString is called on null, the static initializer fails, and none of the arrays here can be
 * read.
 */
package com.taltaro.aya.DataHolder;

import com.taltaro.aya.MyApplication;
import com.taltaro.aya.R;

/**
 * The azkar of each category in Arabic and English, in the order of R.array.mainAzkar.
 */
public class AzkarHolder {
    /**
     * Morning entries, three of them; index i here pairs with index i of sabahEN and sabahNum, so
     * an insert must go at the same position in all three arrays.
     */
    public static final String[] sabahAR = {
            "أصبحنا وأصبح الملك لله، والحمد لله، لا إله إلا الله وحده لا شريك له",
            "اللهم بك أصبحنا، وبك أمسينا، وبك نحيا، وبك نموت، وإليك النشور",
            "سبحان الله وبحمده"};
    /**
     * Translations of sabahAR; a missing entry here shifts every later translation onto the wrong
     * Arabic line, and a shorter array leaves the last Arabic index with no English.
     */
    public static final String[] sabahEN = {
            "We have entered the morning and the dominion belongs to Allah; praise be to Allah; none has the right to be worshipped but Allah alone, without partner.",
            "O Allah, by You we enter the morning, by You we enter the evening, by You we live, by You we die, and to You is the resurrection.",
            "Glory be to Allah and praise be to Him."};
    /** How many times each morning zikr is said, index by index with sabahAR and sabahEN. */
    public static final String[] sabahNum = {"1", "1", "100"};

    /**
     * Evening entries; unlike the morning, no count array is kept here for them.
     */
    public static final String[] masaAR = {
            "أمسينا وأمسى الملك لله، والحمد لله، لا إله إلا الله وحده لا شريك له",
            "اللهم بك أمسينا، وبك أصبحنا، وبك نحيا، وبك نموت، وإليك المصير"};
    /**
     * Two entries, matching masaAR one to one.
     */
    public static final String[] masaEN = {
            "We have entered the evening and the dominion belongs to Allah; praise be to Allah; none has the right to be worshipped but Allah alone, without partner.",
            "O Allah, by You we enter the evening, by You we enter the morning, by You we live, by You we die, and to You is the return."};

    /**
     * Third category in declaration order, so it lines up with azkarAudio index 2, the file
     * azkar3.mp3.
     */
    public static final String[] nwmAR = {
            "باسمك اللهم أموت وأحيا",
            "اللهم قني عذابك يوم تبعث عبادك"};
    /**
     * Pairs with nwmAR; both hold two entries.
     */
    public static final String[] nwmEN = {
            "In Your name, O Allah, I die and I live.",
            "O Allah, protect me from Your punishment on the day You resurrect Your servants."};

    /**
     * Fourth category and the last one with audio, at azkarAudio index 3.
     */
    public static final String[] istikazAR = {
            "الحمد لله الذي أحيانا بعد ما أماتنا وإليه النشور",
            "الحمد لله الذي عافاني في جسدي، ورد علي روحي، وأذن لي بذكره"};
    /**
     * Two entries, index-matched with istikazAR.
     */
    public static final String[] istikazEN = {
            "Praise be to Allah who gave us life after He caused us to die, and to Him is the resurrection.",
            "Praise be to Allah who restored my health, returned my soul to me and allowed me to remember Him."};

    /**
     * Fifth category; for each category in this class the Arabic and English arrays hold equal
     * counts, and an added entry must keep that.
     */
    public static final String[] houseAR = {
            "بسم الله ولجنا، وبسم الله خرجنا، وعلى ربنا توكلنا",
            "بسم الله، توكلت على الله، ولا حول ولا قوة إلا بالله"};
    /**
     * Pairs with houseAR index by index.
     */
    public static final String[] houseEN = {
            "In the name of Allah we enter, in the name of Allah we leave, and upon our Lord we rely.",
            "In the name of Allah; I place my trust in Allah; there is no might nor power except with Allah."};

    /**
     * Sixth category, two entries.
     */
    public static final String[] masgedAR = {
            "اللهم افتح لي أبواب رحمتك",
            "اللهم إني أسألك من فضلك"};
    /**
     * Pairs with masgedAR index by index.
     */
    public static final String[] masgedEN = {
            "O Allah, open for me the doors of Your mercy.",
            "O Allah, I ask You of Your bounty."};

    /**
     * Seventh category; it has three entries, the only category besides the morning with that
     * many.
     */
    public static final String[] salahAR = {
            "سبحان ربي العظيم",
            "سبحان ربي الأعلى",
            "رب اغفر لي"};
    /**
     * Three translations, one per salahAR entry.
     */
    public static final String[] salahEN = {
            "Glory be to my Lord, the Almighty.",
            "Glory be to my Lord, the Most High.",
            "My Lord, forgive me."};

    /**
     * Eighth category, two entries.
     */
    public static final String[] eatAR = {
            "بسم الله",
            "الحمد لله الذي أطعمني هذا ورزقنيه من غير حول مني ولا قوة"};
    /**
     * Pairs with eatAR.
     */
    public static final String[] eatEN = {
            "In the name of Allah.",
            "Praise be to Allah who fed me this and provided it for me without any might or power on my part."};

    /**
     * Ninth category, two entries.
     */
    public static final String[] travilingAR = {
            "سبحان الذي سخر لنا هذا وما كنا له مقرنين وإنا إلى ربنا لمنقلبون",
            "اللهم هون علينا سفرنا هذا واطو عنا بعده"};
    /**
     * Pairs with travilingAR.
     */
    public static final String[] travilingEN = {
            "Glory be to Him who has subjected this to us, and we could never have done it ourselves; and to our Lord we shall return.",
            "O Allah, make this journey of ours easy for us and shorten its distance."};

    /**
     * Tenth category, two entries.
     */
    public static final String[] zawaherAR = {
            "اللهم صيبا نافعا",
            "اللهم إني أسألك خيرها، وأعوذ بك من شرها"};
    /**
     * Pairs with zawaherAR.
     */
    public static final String[] zawaherEN = {
            "O Allah, make it a beneficial rain.",
            "O Allah, I ask You for its good and seek refuge in You from its evil."};

    /**
     * Eleventh category, two entries.
     */
    public static final String[] familyAR = {
            "ربنا هب لنا من أزواجنا وذرياتنا قرة أعين واجعلنا للمتقين إماما",
            "رب اجعلني مقيم الصلاة ومن ذريتي"};
    /**
     * Pairs with familyAR.
     */
    public static final String[] familyEN = {
            "Our Lord, grant us from our spouses and offspring comfort to our eyes, and make us leaders for the righteous.",
            "My Lord, make me an establisher of prayer, and of my descendants."};

    /**
     * Twelfth category, two entries.
     */
    public static final String[] fearAR = {
            "حسبنا الله ونعم الوكيل",
            "لا إله إلا أنت سبحانك إني كنت من الظالمين"};
    /**
     * Pairs with fearAR.
     */
    public static final String[] fearEN = {
            "Allah is sufficient for us, and He is the best disposer of affairs.",
            "There is no god but You; glory be to You; indeed I have been of the wrongdoers."};

    /**
     * Thirteenth category, two entries.
     */
    public static final String[] fastingAR = {
            "ذهب الظمأ وابتلت العروق وثبت الأجر إن شاء الله",
            "اللهم إنك عفو تحب العفو فاعف عني"};
    /**
     * Pairs with fastingAR.
     */
    public static final String[] fastingEN = {
            "The thirst is gone, the veins are moistened, and the reward is assured, if Allah wills.",
            "O Allah, You are pardoning and love to pardon, so pardon me."};

    /**
     * Fourteenth category, two entries.
     */
    public static final String[] hajjAR = {
            "لبيك اللهم لبيك، لبيك لا شريك لك لبيك، إن الحمد والنعمة لك والملك، لا شريك لك",
            "ربنا آتنا في الدنيا حسنة وفي الآخرة حسنة وقنا عذاب النار"};
    /**
     * Pairs with hajjAR.
     */
    public static final String[] hajjEN = {
            "Here I am, O Allah, here I am; You have no partner, here I am. Praise, grace and dominion are Yours; You have no partner.",
            "Our Lord, give us good in this world and good in the Hereafter, and protect us from the punishment of the Fire."};

    /**
     * Fifteenth category, two entries.
     */
    public static final String[] sicknessAR = {
            "أسأل الله العظيم رب العرش العظيم أن يشفيك",
            "لا بأس طهور إن شاء الله"};
    /**
     * Pairs with sicknessAR.
     */
    public static final String[] sicknessEN = {
            "I ask Allah the Almighty, Lord of the Mighty Throne, to cure you.",
            "No harm; it is a purification, if Allah wills."};

    /**
     * Sixteenth and last category, matching the sixteenth and last tile in DataHolder.imageId.
     */
    public static final String[] isgfarAR = {
            "أستغفر الله وأتوب إليه",
            "رب اغفر لي وتب علي إنك أنت التواب الرحيم"};
    /**
     * Partner of isgfarAR, two entries.
     */
    public static final String[] istgfarEN = {
            "I seek Allah's forgiveness and turn to Him in repentance.",
            "My Lord, forgive me and accept my repentance; You are the Accepting of repentance, the Merciful."};

    /** Audio of the first four categories (morning, evening, sleep, waking), by the "pos" extra. */
    private static final String SERVER = MyApplication.getAppContext().getString(R.string.content_server);
    /**
     * Index n plays azkar(n+1).mp3; for example, pos 0 gives SERVER + "audio/azkar1.mp3". A pos of
     * 4 or more is out of range. The paths are appended with no separator, so the content_server
     * string must end with a slash.
     */
    public static final String[] azkarAudio = {
            SERVER + "audio/azkar1.mp3",
            SERVER + "audio/azkar2.mp3",
            SERVER + "audio/azkar3.mp3",
            SERVER + "audio/azkar4.mp3"};
}
