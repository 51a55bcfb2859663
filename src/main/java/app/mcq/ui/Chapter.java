/*
 * Holds one entry of a fixed chapter catalogue and builds that catalogue. getChapters creates 73
 * Chapter objects whose ids run from 1 to 73 in list order, each paired with a display title and a
 * text file name of the form ch<id>.txt. ChapterAdapter displays these objects, and
 * ChapterViewHolder copies the id, file name and title into navigation arguments when a row is
 * tapped. The objects carry no behaviour and every field is final, so a Chapter never changes
 * after construction.
 */
package app.mcq.ui;

import java.util.ArrayList;

public final class Chapter {
    /**
     * Numeric key of the chapter. ChapterViewHolder compares it with 3 to decide whether a tap
     * needs the PremiumChecker check, then passes it on under the category_id key, so later
     * screens receive it as a category id.
     */
    public final int chapterId;
    /**
     * Name of the chapter's question text file. It is passed on under mcq_chapter_file_name and,
     * in the short-question flow, also under short_question_file_name.
     */
    public final String fileName;
    /**
     * Display title. ChapterAdapter searches and highlights it, and ChapterViewHolder sends it as
     * the toolbar title.
     */
    public final String title;

    /**
     * The first parameter is stored as chapterId even though it is named categoryId. Title comes
     * before fileName here, the reverse of the field order, so arguments must follow this
     * signature and not the field layout.
     */
    public Chapter(int categoryId, String title, String fileName) {
        this.chapterId = categoryId;
        this.title = title;
        this.fileName = fileName;
    }

    /**
     * Builds a fresh raw ArrayList of Chapter on each call, so a caller may filter or reorder its
     * copy without affecting later calls. Ids equal list position plus one, so the row number
     * ChapterAdapter shows (position + 1) matches chapterId only while the list is unfiltered. For
     * example, after a search leaves just Pain Management, that row shows 1 while its chapterId
     * stays 12.
     */
    public static ArrayList getChapters() {
        ArrayList arrayList = new ArrayList();
        // Chapters 1 to 3 open in ChapterViewHolder without calling PremiumChecker, because its
        // check applies only to ids greater than 3.
        arrayList.add(new Chapter(1, "Health Care Delivery and Evidence-Based Nursing Practice", "ch1.txt"));
        arrayList.add(new Chapter(2, "Community-Based Nursing Practice", "ch2.txt"));
        arrayList.add(new Chapter(3, "Critical Thinking, Ethical Decision Making and the Nursing Process", "ch3.txt"));
        // Chapter 4 is the first entry whose tap goes through the PremiumChecker check in
        // ChapterViewHolder.
        arrayList.add(new Chapter(4, "Health Education and Promotion", "ch4.txt"));
        arrayList.add(new Chapter(5, "Adult Health and Nutritional Assessment", "ch5.txt"));
        arrayList.add(new Chapter(6, "Individual and Family Homeostasis, Stress, and Adaptation", "ch6.txt"));
        arrayList.add(new Chapter(7, "Overview of Transcultural Nursing", "ch7.txt"));
        arrayList.add(new Chapter(8, "Overview of Genetics and Genomics in Nursing", "ch8.txt"));
        arrayList.add(new Chapter(9, "Chronic Illness and Disability", "ch9.txt"));
        // From here on, file names have two digits, because the name uses the id without padding:
        // id 10 maps to ch10.txt, not ch010.txt.
        arrayList.add(new Chapter(10, "Principles and Practices of Rehabilitation", "ch10.txt"));
        arrayList.add(new Chapter(11, "Health Care of the Older Adult", "ch11.txt"));
        arrayList.add(new Chapter(12, "Pain Management", "ch12.txt"));
        // Titles are the search target in ChapterAdapter: a query such as fluid matches here
        // case-insensitively and highlights Fluid in its original casing.
        arrayList.add(new Chapter(13, "Fluid and Electrolytes: Balance and Disturbance", "ch13.txt"));
        arrayList.add(new Chapter(14, "Shock and Multiple Organ Dysfunction Syndrome", "ch14.txt"));
        arrayList.add(new Chapter(15, "Management of Patients with Oncologic Disorders", "ch15.txt"));
        arrayList.add(new Chapter(16, "End-of-Life Care", "ch16.txt"));
        arrayList.add(new Chapter(17, "Preoperative Nursing Management", "ch17.txt"));
        arrayList.add(new Chapter(18, "Intraoperative Nursing Management", "ch18.txt"));
        arrayList.add(new Chapter(19, "Postoperative Nursing Management", "ch19.txt"));
        arrayList.add(new Chapter(20, "Assessment of Respiratory Function", "ch20.txt"));
        arrayList.add(new Chapter(21, "Respiratory Care Modalities", "ch21.txt"));
        arrayList.add(new Chapter(22, "Management of Patients With Upper Respiratory Tract Disorders", "ch22.txt"));
        arrayList.add(new Chapter(23, "Management of Patients with Chest and Lower Respiratory Tract Disorders", "ch23.txt"));
        arrayList.add(new Chapter(24, "Management of Patients With Chronic Pulmonary Disease", "ch24.txt"));
        arrayList.add(new Chapter(25, "Assessment of Cardiovascular Function", "ch25.txt"));
        arrayList.add(new Chapter(26, "Management of Patients With Dysrhythmias and Conduction Problems", "ch26.txt"));
        arrayList.add(new Chapter(27, "Management of Patients With Coronary Vascular Disorders", "ch27.txt"));
        arrayList.add(new Chapter(28, "Management of Patients With Structural, Infectious, and Inflammatory Cardiac Disorders", "ch28.txt"));
        arrayList.add(new Chapter(29, "Management of Patients With Complications from Heart Disease", "ch29.txt"));
        arrayList.add(new Chapter(30, "Assessment and Management of Patients With Vascular Disorders and Problems of Peripheral Circulation", "ch30.txt"));
        arrayList.add(new Chapter(31, "Assessment and Management of Patients With Hypertension", "ch31.txt"));
        arrayList.add(new Chapter(32, "Assessment of Hematologic Function and Treatment Modalities", "ch32.txt"));
        arrayList.add(new Chapter(33, "Management of Patients With Nonmalignant Hematologic Disorders", "ch33.txt"));
        arrayList.add(new Chapter(34, "Management of Patients With Hematologic Neoplasms", "ch34.txt"));
        arrayList.add(new Chapter(35, "Assessment of Immune Function", "ch35.txt"));
        arrayList.add(new Chapter(36, "Management of Patients With Immune Deficiency Disorders", "ch36.txt"));
        arrayList.add(new Chapter(37, "Assessment and Management of Patients With Allergic Disorders", "ch37.txt"));
        arrayList.add(new Chapter(38, "Assessment and Management of Patients With Rheumatic Disorders", "ch38.txt"));
        arrayList.add(new Chapter(39, "Assessment of Musculoskeletal Function", "ch39.txt"));
        arrayList.add(new Chapter(40, "Musculoskeletal Care Modalities", "ch40.txt"));
        arrayList.add(new Chapter(41, "Management of Patients With Musculoskeletal Disorders", "ch41.txt"));
        arrayList.add(new Chapter(42, "Management of Patients With Musculoskeletal Trauma", "ch42.txt"));
        arrayList.add(new Chapter(43, "Assessment of Digestive and Gastrointestinal Function", "ch43.txt"));
        arrayList.add(new Chapter(44, "Digestive and Gastrointestinal Treatment Modalities", "ch44.txt"));
        arrayList.add(new Chapter(45, "Management of Patients with Oral and Esophageal Disorders", "ch45.txt"));
        arrayList.add(new Chapter(46, "Management of Patients with Gastric and Duodenal Disorders", "ch46.txt"));
        arrayList.add(new Chapter(47, "Management of Patients With Intestinal and Rectal Disorders", "ch47.txt"));
        arrayList.add(new Chapter(48, "Assessment and Management of Patients with Obesity", "ch48.txt"));
        arrayList.add(new Chapter(49, "Assessment and Management of Patients with Hepatic Disorders", "ch49.txt"));
        arrayList.add(new Chapter(50, "Assessment and Management of Patients with Biliary Disorders", "ch50.txt"));
        arrayList.add(new Chapter(51, "Assessment and Management of Patients with Diabetes", "ch51.txt"));
        arrayList.add(new Chapter(52, "Assessment and Management of Patients with Endocrine Disorders", "ch52.txt"));
        arrayList.add(new Chapter(53, "Assessment of Kidney and Urinary Function", "ch53.txt"));
        arrayList.add(new Chapter(54, "Management of Patients with Kidney Disorders", "ch54.txt"));
        arrayList.add(new Chapter(55, "Management of Patients with Urinary Disorders", "ch55.txt"));
        arrayList.add(new Chapter(56, "Assessment and Management of Patients With Female Physiologic Processes", "ch56.txt"));
        arrayList.add(new Chapter(57, "Management of Patients with Female Reproductive Disorders", "ch57.txt"));
        arrayList.add(new Chapter(58, "Assessment and Management of Patients with Breast Disorders", "ch58.txt"));
        arrayList.add(new Chapter(59, "Assessment and Management of Patients With Male Reproductive Disorders", "ch59.txt"));
        arrayList.add(new Chapter(60, "Assessment of Integumentary Function", "ch60.txt"));
        arrayList.add(new Chapter(61, "Managements of Patients with Dermatologic Problems", "ch61.txt"));
        arrayList.add(new Chapter(62, "Managements of Patients with Burn Injury", "ch62.txt"));
        arrayList.add(new Chapter(63, "Assessment and Management of Patients with Eye and Vision Disorders", "ch63.txt"));
        arrayList.add(new Chapter(64, "Assessment and Management of Patients with Hearing and Balance Disorders", "ch64.txt"));
        arrayList.add(new Chapter(65, "Assessment of Neurologic Function", "ch65.txt"));
        arrayList.add(new Chapter(66, "Management of Patients with Neurologic Dysfunction", "ch66.txt"));
        arrayList.add(new Chapter(67, "Management of Patients with Cerebrovascular Disorders", "ch67.txt"));
        arrayList.add(new Chapter(68, "Management of Patients with Neurologic Trauma", "ch68.txt"));
        arrayList.add(new Chapter(69, "Management of Patients with Neurologic Infections, Autoimmune Disorders, and Neuropathies", "ch69.txt"));
        arrayList.add(new Chapter(70, "Management of Patients With Oncologic or Degenerative Neurologic Disorders", "ch70.txt"));
        arrayList.add(new Chapter(71, "Management of Patients With Infectious Diseases", "ch71.txt"));
        arrayList.add(new Chapter(72, "Emergency Nursing", "ch72.txt"));
        arrayList.add(new Chapter(73, "Terrorism, Mass Casualty, and Disaster Nursing", "ch73.txt"));
        // Returns all 73 entries. A new chapter needs the next id and a matching ch<id>.txt name,
        // so that id, list position and file pattern stay in step.
        return arrayList;
    }
}
