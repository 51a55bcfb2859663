/*
 * Builds the app's sample content from the static tables and writes it as encrypted asset files,
 * then draws the PNG drawables for the image-only controls. main first empties and recreates each
 * asset folder, then walks the tables in a fixed order: per-chapter MCQ and essay lists, figure
 * JPEGs, glossary pages, appendix, interview and important lists, notes pages and finally the
 * drawables. Every list file goes through writeList, which seals each item under the cipher from
 * des(); notes pages are encrypted twice, first with AES under NotesKey.key and then sealed with
 * DES. NotesKey.initialize must run before any writeNotes call, and the figure names used in MCQS
 * must match the files written from FIGURES.
 */
package tools;

import com.garnero.medical_surgical_nursing.appendix.Appendix;
import com.garnero.medical_surgical_nursing.glossary.Glossary;
import com.garnero.medical_surgical_nursing.interview_questions.InterviewQuestion;
import com.garnero.medical_surgical_nursing.mcqs_quiz.McqQuestion;
import com.garnero.medical_surgical_nursing.model.Notes;
import com.garnero.medical_surgical_nursing.short_questions.ShortQuestion;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import security.NotesKey;
import util.CipherKeys;

/**
 * Writes the app's sample content into the assets folder, in the formats the screens read:
 * a serialized List of SealedObject (DES, CipherKeys.getKey()) per list file, one SealedObject
 * per notes page (its HTML AES-encrypted under NotesKey.key, then Base64), and figures as
 * AES-encrypted JPEG bytes (the key FigureDialogFragment names); also the PNG placeholders of the
 * image-only controls in res/drawable. Run: sh src/build/assets.sh
 */
public final class AssetGenerator {
    /**
     * One MCQ file and one essay file are written for each chapter, named ch1.txt through
     * ch73.txt.
     */
    static final int CHAPTERS = 73;
    /**
     * The key is 16 ASCII characters, which makes a 16-byte, 128-bit AES key for the figure files.
     * Changing its length to anything other than 16, 24 or 32 bytes would make init fail.
     */
    static final String FIGURE_KEY = "YOUR_16_BYTE_KEY";

    // question, four choices, number of the right choice (1-4), explanation or null, figure or null
    static final String[][] MCQS = {
        {"Which vital sign usually changes first in early hypovolemia?", "Temperature", "Heart rate", "Blood pressure", "Pupil size", "2", "The heart rate rises to keep up cardiac output before the blood pressure falls.", null},
        {"What is the normal serum potassium range in adults?", "1.5-2.5 mEq/L", "3.5-5.0 mEq/L", "5.5-7.0 mEq/L", "135-145 mEq/L", "2", "135-145 mEq/L is the normal range for sodium.", null},
        {"Which position helps a patient with dyspnea breathe more easily?", "Prone", "Trendelenburg", "High Fowler's", "Flat supine", "3", "Sitting upright lets the diaphragm move down and the lungs expand.", null},
        {"What is the single most effective way to prevent the spread of infection in hospital?", "Wearing a mask at all times", "Hand hygiene", "Giving antibiotics to every patient", "Keeping windows closed", "2", null, null},
        {"A patient receiving furosemide should be watched for which electrolyte change?", "Hyperkalemia", "Hypokalemia", "Hypercalcemia", "Hypernatremia", "2", "Loop diuretics increase the loss of potassium in the urine.", null},
        {"What is the lowest possible Glasgow Coma Scale score?", "0", "1", "3", "5", "3", "Each of the three parts scores at least 1, so the total runs from 3 to 15.", null},
        {"Which is an early sign of hypoxia?", "Cyanosis of the lips", "Restlessness", "Clubbing of the fingers", "Bradycardia", "2", "Restlessness and anxiety come early; cyanosis is a late sign.", null},
        {"Which insulin acts most quickly?", "NPH insulin", "Insulin glargine", "Insulin lispro", "Insulin detemir", "3", "Lispro is a rapid-acting insulin; glargine and detemir are long-acting.", null},
        {"An alert patient with hypoglycemia who can swallow should first receive:", "An intravenous insulin dose", "15 g of fast-acting carbohydrate", "A high-protein meal", "Nothing by mouth", "2", "Give fast sugar, then recheck the glucose after 15 minutes.", null},
        {"What is the normal resting respiratory rate of an adult?", "4-8 breaths per minute", "12-20 breaths per minute", "24-30 breaths per minute", "30-40 breaths per minute", "2", null, null},
        {"What is the main purpose of incentive spirometry after surgery?", "To reduce pain", "To prevent atelectasis", "To increase appetite", "To lower blood pressure", "2", "Deep breaths keep the small airways open.", null},
        {"Which finding suggests deep vein thrombosis of the leg?", "Cold feet on both sides", "Swelling and tenderness of one calf", "An absent knee reflex", "Dry scaly skin", "2", "DVT usually affects one leg, with swelling, warmth and tenderness.", "fig_1"},
        {"Which finding is a sign of fluid volume excess?", "Dry mucous membranes", "Crackles in the lungs", "A weak thready pulse", "Concentrated urine", "2", "Extra fluid backs up into the lungs; the other findings point to a deficit.", null},
        {"What is the priority assessment after a thyroidectomy?", "Bowel sounds", "Airway and breathing", "Skin turgor", "Visual acuity", "2", "Swelling or bleeding in the neck can block the airway.", null},
        {"Which food is highest in potassium?", "White bread", "Banana", "Butter", "White rice", "2", null, null},
        {"A patient taking warfarin needs which blood test checked regularly?", "INR", "Serum amylase", "Serum lipase", "Hemoglobin A1c", "1", "The INR shows how long the blood takes to clot.", null},
        {"What is the antidote for a heparin overdose?", "Vitamin K", "Protamine sulfate", "Naloxone", "Flumazenil", "2", "Vitamin K reverses warfarin, not heparin.", null},
        {"What is the antidote for an opioid overdose?", "Atropine", "Naloxone", "Protamine sulfate", "Glucagon", "2", null, null},
        {"Which pain scale suits an adult who can talk?", "Numeric rating scale (0-10)", "Glasgow Coma Scale", "Braden scale", "Apgar score", "1", null, null},
        {"The Braden scale measures the risk of:", "Falls", "Pressure injury", "Delirium", "Bleeding", "2", "It scores sensation, moisture, activity, mobility, nutrition and friction.", null},
        {"A bedridden patient at risk of pressure injury should be repositioned at least every:", "2 hours", "8 hours", "12 hours", "24 hours", "1", null, null},
        {"An IV site is red, swollen and painful. What should the nurse do first?", "Increase the flow rate", "Stop the infusion and remove the catheter", "Apply a tighter dressing", "Flush the line with force", "2", "These are signs of phlebitis or infiltration; the line must come out.", "fig_2"},
        {"What is the lowest acceptable urine output for an adult?", "5 mL per hour", "30 mL per hour", "100 mL per hour", "200 mL per hour", "2", "About 0.5 mL per kg per hour, roughly 30 mL per hour for an adult.", null},
        {"Which is the most reliable way to confirm the position of a new nasogastric tube?", "Asking the patient", "An X-ray", "Listening over the stomach only", "Measuring the tube only", "2", null, null},
        {"Kussmaul respirations are typical of:", "Diabetic ketoacidosis", "Hypoglycemia", "An asthma attack", "A pneumothorax", "1", "Deep fast breathing blows off carbon dioxide to offset the acidosis.", null},
        {"Where is the pain of appendicitis classically felt?", "Left upper quadrant", "Right lower quadrant", "Lower back only", "Behind the sternum", "2", null, null},
        {"How is oxygen usually given to a patient with COPD?", "At the highest flow available", "At a low flow adjusted to a target saturation", "Only at night", "Never", "2", null, null},
        {"Which test best shows long-term blood glucose control?", "Fasting glucose", "Hemoglobin A1c", "Serum ketones", "Urine glucose", "2", "It reflects the average glucose over the past two to three months.", null},
        {"A patient with a new cast has severe pain not eased by analgesics, and tingling. What should the nurse suspect?", "Compartment syndrome", "Osteoporosis", "Gout", "Cellulitis", "1", "Rising pressure in a closed muscle compartment is an emergency.", null},
        {"Which is a sign of hypocalcemia?", "A positive Chvostek's sign", "Decreased deep tendon reflexes", "Kidney stones", "Constipation", "1", "The other three point to hypercalcemia.", null},
        {"Before giving digoxin the nurse checks the:", "Blood glucose", "Apical pulse for one full minute", "Temperature", "Weight", "2", "Digoxin slows the heart; a slow pulse may mean holding the dose.", null},
        {"What is the normal fasting blood glucose of an adult?", "40-60 mg/dL", "70-99 mg/dL", "126-140 mg/dL", "180-200 mg/dL", "2", null, null},
        {"Which patient is at highest risk of aspiration?", "A patient with a depressed gag reflex", "A patient walking after surgery", "A patient with a sprained ankle", "A patient with a mild headache", "1", null, null},
        {"Which sputum suggests pulmonary edema?", "Pink and frothy", "Thick and green", "Clear and scant", "Black", "1", null, null},
        {"During a blood transfusion the nurse stays with the patient for the:", "First 15 minutes", "Last 15 minutes", "End of the transfusion only", "Whole next day", "1", "Most severe reactions start early in the transfusion.", null},
        {"Which red cell type is the universal donor?", "AB positive", "A positive", "O negative", "B negative", "3", null, null},
        {"Which is an early sign of rising intracranial pressure?", "A change in level of consciousness", "Fixed dilated pupils", "Cushing's triad", "Decerebrate posturing", "1", "The other three are late signs.", null},
        {"Which finding, together with sudden arm weakness, suggests a stroke?", "Sudden facial droop", "Chronic joint pain", "Slow weight gain", "A mild seasonal rash", "1", null, null},
        {"Which diet is usually advised in heart failure?", "High sodium", "Low sodium", "High fat", "Unlimited fluids", "2", "Sodium holds water in the body and adds to the load on the heart.", null},
        {"Which drug is given first for anaphylaxis?", "Epinephrine", "An oral antihistamine alone", "Aspirin", "Insulin", "1", null, null},
        {"Which intramuscular site in adults lies away from major nerves and vessels?", "Ventrogluteal site", "Inner forearm", "Around the navel", "Back of the hand", "1", null, null},
        {"Which precautions are needed for pulmonary tuberculosis?", "Contact precautions only", "Airborne precautions", "Standard precautions only", "Droplet precautions only", "2", null, null},
        {"Hands are best cleaned after caring for a patient with C. difficile diarrhea with:", "An alcohol hand rub alone", "Soap and water", "Dry wipes", "Hand lotion", "2", "Alcohol does not kill the spores.", null},
        {"Which signs point to hyperglycemia?", "Thirst and frequent urination", "Shakiness and sweating", "A slow pulse", "A low temperature", "1", null, null},
        {"After a total hip replacement the patient should avoid:", "Bending the hip beyond 90 degrees", "Walking with a walker", "Deep breathing", "Drinking fluids", "1", "Deep flexion can dislocate the new joint.", null},
        {"Which risk factor for coronary artery disease can be changed?", "Age", "Smoking", "Family history", "Male sex", "2", null, null},
        {"Angina pain is typically relieved by:", "Rest and nitroglycerin", "A large meal", "Lying flat", "Coughing", "1", null, null},
        {"What is the normal resting heart rate of an adult?", "30-50 beats per minute", "60-100 beats per minute", "110-150 beats per minute", "160-200 beats per minute", "2", null, null},
        {"Which finding suggests peritonitis?", "A rigid, board-like abdomen", "A soft, non-tender abdomen", "An increased appetite", "Clear urine", "1", null, null},
        {"A body mass index of 30 or more means:", "Underweight", "Normal weight", "Overweight", "Obesity", "4", null, null},
        {"A wound is cleaned:", "From the least clean area toward the cleanest", "From the cleanest area toward the least clean", "In any direction", "Only around the edges, with force", "2", "Cleaning outward keeps germs from being carried into the wound.", null},
        {"Which signs suggest a transfusion reaction?", "Fever, chills and back pain", "An increased appetite", "Slow, steady weight gain", "Improved energy", "1", null, null},
        {"Hepatitis B is mainly spread through:", "Blood and body fluids", "Food and water only", "Mosquito bites", "Casual touch", "1", null, null},
        {"A patient has an arteriovenous fistula in the left arm. The nurse should:", "Take the blood pressure in the left arm", "Avoid taking the blood pressure in the left arm", "Start an IV line in the left arm", "Apply a tight bandage to the left arm", "2", "Pressure on the arm can damage or clot the fistula.", "fig_3"},
        {"A thrill felt over an arteriovenous fistula means that:", "The fistula is open and working", "The fistula is clotted", "The arm is infected", "The arm is fractured", "1", null, null},
        {"By the rule of nines, one whole arm of an adult is about:", "1%", "9%", "18%", "36%", "2", "Each arm is 9%, each leg 18%, the front and back of the trunk 18% each.", "fig_1"},
        {"What is the main symptom of a cataract?", "Gradual painless blurring of vision", "Sudden severe eye pain", "Flashes of light with a curtain over vision", "Itching of the eyelids", "1", null, null},
        {"Flashes of light and a curtain over part of the field of vision suggest:", "Retinal detachment", "Cataract", "Conjunctivitis", "Presbyopia", "1", "This is an emergency that needs prompt eye care.", null},
        {"Which sign is typical of Parkinson's disease?", "A resting tremor", "A high fever", "Jaundice", "Hearing loss", "1", null, null},
        {"During a tonic-clonic seizure the nurse should:", "Put an object in the mouth", "Hold the limbs down firmly", "Protect the head and turn the patient on the side", "Give water to drink", "3", null, null},
        {"In mass-casualty triage, a patient with minor injuries who can walk is usually tagged:", "Red", "Yellow", "Green", "Black", "3", null, null},
        {"Who obtains informed consent for surgery?", "The surgeon", "The pharmacist", "The admitting clerk", "A visitor", "1", "The nurse may witness the patient's signature.", null},
        {"Which items are removed before surgery?", "Dentures and jewellery", "The identification band", "The hospital gown", "The allergy band", "1", null, null},
        {"After surgery, a falling blood pressure with a rising pulse may mean:", "Hemorrhage", "A good recovery", "Normal pain", "Sleepiness", "1", "Check the wound and drains and report at once.", null},
        {"Which step of the nursing process comes first?", "Assessment", "Planning", "Implementation", "Evaluation", "1", null, null},
        {"A nursing diagnosis describes:", "The patient's response to a health problem", "The name of the disease only", "The doctor's treatment plan", "The hospital bill", "1", null, null},
        {"The goal 'The patient will walk 20 metres with a walker by Friday' is:", "Measurable and time-bound", "Too vague to measure", "A medical order", "A nursing diagnosis", "1", null, null},
        {"Respecting a competent patient's choice to refuse treatment reflects:", "Autonomy", "Beneficence", "Justice", "Veracity", "1", null, null},
        {"Telling a patient the truth about the condition reflects:", "Fidelity", "Veracity", "Nonmaleficence", "Justice", "2", null, null},
        {"'Do no harm' is the principle of:", "Beneficence", "Nonmaleficence", "Autonomy", "Fidelity", "2", null, null},
        {"The fair sharing of care and resources is the principle of:", "Justice", "Autonomy", "Veracity", "Fidelity", "1", null, null},
        {"Which is an example of objective data?", "The patient says he feels dizzy", "A blood pressure of 150/90 mmHg", "The patient reports nausea", "The patient calls the pain sharp", "2", "Objective data are measured or seen; the others are what the patient reports.", null},
    };

    /**
     * Question and model answer pairs. The 12 entries are shared out by index across the chapters
     * in main, so adding entries changes which answer each chapter gets.
     */
    static final String[][] ESSAYS = {
        {"What is the purpose of the nursing process?", "It gives a step-by-step way to assess, diagnose, plan, carry out and evaluate care, so that care fits the patient's needs."},
        {"List the signs of fluid volume deficit.", "Thirst, dry mucous membranes, low urine output, a fast pulse, low blood pressure and weight loss."},
        {"How can the nurse prevent pressure injuries?", "Reposition often, keep the skin clean and dry, use pressure-relieving surfaces, support nutrition and check the skin every day."},
        {"Describe the care of a patient after general anaesthesia.", "Keep the airway open, check vital signs often, watch the wound and drains, manage pain, and help the patient breathe deeply and move early."},
        {"What should a patient with diabetes know about hypoglycemia?", "Its signs (shaking, sweating, confusion); take 15 g of fast sugar, recheck the glucose after 15 minutes, then eat a snack or meal."},
        {"Explain standard precautions.", "Treat all blood and body fluids as infectious: hand hygiene, gloves and other protective equipment as needed, safe handling of sharps and cleaning of equipment."},
        {"What are the nursing priorities in acute pain?", "Assess the pain with a scale, give analgesics as ordered, use non-drug measures and reassess after each intervention."},
        {"What does the nurse check before a blood transfusion?", "The order and consent, the patient's identity and the blood product with a second nurse, baseline vital signs and the right giving set."},
        {"Describe the nursing care of a patient with heart failure.", "Weigh daily, record intake and output, limit sodium and fluid as ordered, give medicines, sit the patient up and teach the warning signs."},
        {"Which health teaching helps prevent a stroke?", "Control blood pressure, stop smoking, manage diabetes and cholesterol, stay active and seek help at once for sudden weakness or speech problems."},
        {"How does the nurse support a patient with a chronic illness?", "Help set goals, teach self-care, involve the family, watch for low mood and link the patient to community services."},
        {"What are the nurse's duties in a mass-casualty event?", "Follow the facility plan, triage quickly, care for as many as possible, keep records and stay safe."},
    };

    /**
     * Question and suggested-answer pairs for interview_qs.txt. Their ids run from 1 because main
     * passes 1 as firstId.
     */
    static final String[][] INTERVIEW = {
        {"Why did you choose nursing?", "Say what draws you to patient care, give one short real example and link it to the post."},
        {"How do you handle a stressful shift?", "Describe how you set priorities, ask for help when needed and take short breaks to stay calm."},
        {"Tell us about a time you made a mistake.", "Name the error, how you reported and corrected it, and what you changed afterwards."},
        {"How do you deal with a difficult patient?", "Listen, stay calm and respectful, look for the cause of the distress and involve the team if needed."},
        {"How do you prioritise care for several patients?", "Airway, breathing and circulation first, then urgent needs, then routine care; review the plan during the shift."},
        {"What would you do if a colleague acted unsafely?", "Make the patient safe first, then speak to the colleague and report it through the proper channel."},
        {"How do you keep your knowledge up to date?", "Courses, reading current guidelines, teaching sessions on the unit and learning from colleagues."},
        {"Where do you see yourself in five years?", "Give a realistic plan, such as more experience in the specialty and further training."},
    };

    /**
     * Pairs for imp_questions.txt, numbered from 101 by interview(). With more than 100 interview
     * entries the two id ranges would meet.
     */
    static final String[][] IMPORTANT = {
        {"What are the early signs of shock?", "Restlessness, a rising heart rate, fast breathing, cool pale skin and falling urine output."},
        {"What are the signs of hypoglycemia?", "Shaking, sweating, hunger, a fast heartbeat, confusion and, if untreated, loss of consciousness."},
        {"How is a breathless patient positioned?", "Upright in high Fowler's position, or leaning forward on a table."},
        {"What does the Glasgow Coma Scale measure?", "Eye opening, verbal response and motor response; the total runs from 3 to 15."},
        {"What are the signs of a transfusion reaction?", "Fever, chills, back pain, rash, breathlessness and low blood pressure: stop the transfusion at once."},
        {"What are the rights of medication administration?", "The right patient, drug, dose, route and time, and the right documentation."},
        {"What is the first aid for a burn?", "Stop the burning, cool with running water for up to 20 minutes, remove jewellery and cover with a clean dressing."},
        {"How can postoperative pneumonia be prevented?", "Deep breathing, coughing, incentive spirometry, early walking and good pain control."},
    };

    /**
     * Title and text pairs written in order to appendix.txt, with ids 1 to 8.
     */
    static final String[][] APPENDIX = {
        {"Normal adult vital signs", "Temperature 36.5-37.5 °C; pulse 60-100/min; respirations 12-20/min; blood pressure below 120/80 mmHg."},
        {"Serum electrolytes", "Sodium 135-145 mEq/L; potassium 3.5-5.0 mEq/L; chloride 98-106 mEq/L; calcium 8.5-10.5 mg/dL."},
        {"Blood glucose", "Fasting 70-99 mg/dL. A fasting value of 126 mg/dL or more on two tests suggests diabetes."},
        {"Complete blood count", "Hemoglobin: men 13.5-17.5 g/dL, women 12-15.5 g/dL; white cells 4,500-11,000/mm³; platelets 150,000-400,000/mm³."},
        {"Glasgow Coma Scale", "Eyes 1-4, verbal 1-5, motor 1-6; total 3 to 15. A total of 8 or less points to a severe injury."},
        {"Common abbreviations", "PRN: as needed; NPO: nothing by mouth; BID: twice a day; STAT: at once."},
        {"Pain rating", "Numeric scale from 0 (no pain) to 10 (worst pain imaginable); face scales help patients who cannot use numbers."},
        {"Metric conversions", "1 kg = 2.2 lb; 1 teaspoon = 5 mL; 1 ounce = 30 mL; 1 inch = 2.54 cm."},
    };

    // one entry per page GlossaryLetterFragment opens (a-x and z): letter, then term and description pairs
    static final String[][] GLOSSARY = {
        {"a", "Anemia", "A low level of hemoglobin or red blood cells.", "Aphasia", "Loss of the ability to speak or understand language."},
        {"b", "Bradycardia", "A heart rate below 60 beats per minute.", "Bronchospasm", "Sudden narrowing of the airways."},
        {"c", "Cyanosis", "A bluish colour of the skin from low oxygen.", "Cellulitis", "A bacterial infection of the skin and the tissue beneath it."},
        {"d", "Dysphagia", "Difficulty swallowing.", "Dyspnea", "Difficult or laboured breathing."},
        {"e", "Edema", "Swelling from fluid in the tissues.", "Embolus", "A clot or other mass carried in the blood that can block a vessel."},
        {"f", "Fistula", "An abnormal passage between two organs or to the skin.", "Fever", "A body temperature above the normal range."},
        {"g", "Gangrene", "Death of tissue from a loss of blood supply.", "Glucosuria", "Glucose in the urine."},
        {"h", "Hematuria", "Blood in the urine.", "Hypoxemia", "A low level of oxygen in the blood."},
        {"i", "Ischemia", "Too little blood flow to a part of the body.", "Incontinence", "Loss of control of the bladder or bowel."},
        {"j", "Jaundice", "Yellow skin and eyes from bilirubin.", "Jejunostomy", "An opening into the jejunum, often for a feeding tube."},
        {"k", "Ketoacidosis", "Acid build-up in the blood from ketones.", "Kyphosis", "An outward curve of the upper spine."},
        {"l", "Lethargy", "Drowsiness and lack of energy.", "Leukocytosis", "A raised white blood cell count."},
        {"m", "Melena", "Black, tarry stools from bleeding high in the gut.", "Myalgia", "Muscle pain."},
        {"n", "Nocturia", "Waking at night to pass urine.", "Necrosis", "Death of cells or tissue."},
        {"o", "Oliguria", "A low output of urine.", "Orthopnea", "Breathlessness when lying flat."},
        {"p", "Pallor", "Unusually pale skin.", "Polyuria", "Passing large amounts of urine."},
        {"q", "Quadriplegia", "Paralysis of all four limbs.", "Quarantine", "Separation of people who may have been exposed to an infection."},
        {"r", "Referred pain", "Pain felt away from its source.", "Rhinorrhea", "A runny nose."},
        {"s", "Syncope", "A brief loss of consciousness; fainting.", "Stridor", "A high-pitched sound from a narrowed upper airway."},
        {"t", "Tachycardia", "A heart rate above 100 beats per minute.", "Tinnitus", "Ringing or buzzing in the ears."},
        {"u", "Urticaria", "Raised itchy welts on the skin; hives.", "Ulcer", "An open sore of the skin or a mucous membrane."},
        {"v", "Vertigo", "A feeling that oneself or the room is spinning.", "Vasodilation", "Widening of the blood vessels."},
        {"w", "Wheeze", "A whistling sound from narrowed airways.", "Wound dehiscence", "Separation of the edges of a surgical wound."},
        {"x", "Xerostomia", "Dry mouth.", "Xerosis", "Abnormally dry skin."},
        {"z", "Zoonosis", "An infection passed from animals to people.", "Zygote", "A fertilised egg cell."},
    };

    // the notes chapters that ChaptersFragment lists under "dat" (notes/datch1 ... datch14)
    static final String[][] NOTES = {
        {"Introduction to DBMS", "A database management system is software that stores data and lets many users read and change it in a controlled way. It keeps the data consistent, secure and independent of the programs that use it."},
        {"Types of DBMS", "Common types are hierarchical, network, relational and object-oriented systems. Relational systems, which keep data in tables, are the most widely used."},
        {"Data Models", "A data model describes how data is organised: the entities, their attributes, the relationships between them and the rules they follow."},
        {"Relational Database Model", "Data is kept in tables of rows and columns. Each table has a primary key, and foreign keys link rows in different tables."},
        {"Entity Relationship Modeling", "An ER diagram shows entities, their attributes and the relationships between them, with a cardinality such as one-to-many."},
        {"Normalization of Database Tables", "Normalization splits tables to remove repeated data. First normal form removes repeating groups, second normal form partial dependencies and third normal form transitive dependencies."},
        {"Structured Query Language (SQL)", "SQL defines tables (CREATE, ALTER), changes data (INSERT, UPDATE, DELETE) and reads it (SELECT with WHERE, JOIN and GROUP BY)."},
        {"Database Design", "Design moves from the requirements to a conceptual model, then to a logical schema, then to the physical tables and indexes."},
        {"Transaction Management &amp; Concurrency Control", "A transaction is a unit of work that is atomic, consistent, isolated and durable. Locks or row versions keep concurrent transactions from interfering."},
        {"Database Performance &amp; Query Optimization", "Indexes, well-written queries and current statistics help the optimizer choose a fast plan for each query."},
        {"Distributed Database Management Systems", "A distributed system spreads data over several sites while users see one database; fragmentation and replication decide where each part lives."},
        {"Business Intelligence &amp; Data Warehouses", "A data warehouse gathers cleaned, historical data from many sources for reporting and analysis, often in a star schema."},
        {"Database Connectivity &amp; Web Technologies", "Programs reach a database through interfaces such as ODBC and JDBC; web applications add a server layer between the browser and the database."},
        {"Database Administration &amp; Security", "The administrator plans backups and recovery, manages user accounts and permissions, and watches performance."},
    };

    // the topics that TopicsFragment lists for the drawer's "os/ch1" (notes/ch1/os1 ... os6)
    static final String[][] TOPICS = {
        {"What is operating system?", "An operating system is the program that manages a computer's hardware and runs other programs on it. It shares the processor, memory and devices among them."},
        {"Types of operating system", "Batch, time-sharing, distributed, network and real-time systems differ in how they give out processor time and how quickly they must answer."},
        {"Services of operating system", "It runs programs, performs input and output, keeps files, finds errors and protects one user's work from another's."},
        {"What is System Call?", "A system call is how a program asks the kernel for a service, such as opening a file or starting a process."},
        {"Kernel", "The kernel is the core of the operating system. It stays in memory and controls processes, memory and devices."},
        {"Operating System Structure", "Systems are built as one large kernel, in layers, or as a small microkernel with services running outside it."},
    };

    /**
     * Entry i becomes mcq_images_2/fig_(i+1).jpg, so these three colours produce fig_1 to fig_3,
     * the only figure names MCQS uses. A new figure name in MCQS needs a colour added here.
     */
    static final Color[] FIGURES = {new Color(0x4F8FBF), new Color(0x6AAF6A), new Color(0xC08A4A)};

    // image-only controls: drawable name, word, fill, word colour
    static final Object[][] CONTROLS = {
        {"ic_share", "Share", new Color(0x1976D2), Color.WHITE},
        {"ic_speak", "Speak", new Color(0x00897B), Color.WHITE},
        {"ic_explanation", "Explain", new Color(0x5E35B1), Color.WHITE},
        {"ic_close", "Close", new Color(0x424242), Color.WHITE},
        {"ic_delete", "Delete", new Color(0xD32F2F), Color.WHITE},
        {"ic_edit", "Edit", new Color(0xF57C00), new Color(0x212121)},
        {"ic_bookmarks", "Favourites", new Color(0xFFB300), new Color(0x212121)},
    };

    /**
     * An optional first argument replaces the assets folder. The drawables are written beside it,
     * under its parent folder.
     */
    public static void main(String[] args) throws Exception {
        // The default is a relative path, so it resolves against the working directory, which has
        // to be the project root.
        File assets = new File(args.length > 0 ? args[0] : "src/main/assets");
        // Each folder is emptied before writing, so files left over from an earlier run with more
        // chapters or entries do not remain.
        for (String dir : new String[]{"mcqs_2", "mcq_images_2", "glossary_2", "essay_questions_2", "additional_2", "interview_qs_2", "imp_questions_2", "notes", "notes/ch1"}) {
            File d = new File(assets, dir);
            // Only plain files are listed, so subfolders such as notes/ch1 survive the clearing of
            // notes and are cleared on their own pass. The result is null when the folder does not
            // exist yet.
            File[] old = d.listFiles(File::isFile);
            if (old != null) {
                for (File f : old) {
                    // Files.delete throws if a file cannot be removed, which stops the whole run
                    // before anything new is written.
                    Files.delete(f.toPath());
                }
            }
            // The return value is ignored: mkdirs returns false when the folder already exists,
            // and that is the normal case after clearing.
            d.mkdirs();
        }

        // Chapters 1-3 (free) get 24 questions each, distinct; every other chapter gets 3.
        for (int chapter = 1; chapter <= CHAPTERS; chapter++) {
            // The three free chapters together take 3 × 24 = 72 questions, exactly the length of
            // MCQS, so each of them gets a different set with no repeats.
            int count = chapter <= 3 ? 24 : 3;
            // Free chapters start at 0, 24 and 48. Chapter 4 starts at 0, chapter 5 at 3, and so
            // on up to chapter 73 at 207.
            int start = chapter <= 3 ? (chapter - 1) * 24 : (chapter - 4) * 3;
            List<Serializable> questions = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // The modulo wraps the larger start values back into the table. Chapter 28 starts
                // at 72 % 72 = 0 and repeats chapter 4's questions. Chapter 73 uses indices 207,
                // 208 and 209, which become 63, 64 and 65.
                String[] m = MCQS[(start + i) % MCQS.length];
                McqQuestion q = new McqQuestion(m[0]);
                // Ids restart at 1 in every chapter, so a question is identified by its id
                // together with its category, the chapter number.
                q.setId(i + 1);
                q.setCategoryId(chapter);
                // Choices are added in table order, so the answer number in column 5 counts them
                // from 1.
                for (int c = 1; c <= 4; c++) {
                    q.addChoice(m[c]);
                }
                // Throws NumberFormatException if the answer column is not an integer string.
                q.setAnswer(Integer.parseInt(m[5]));
                // The explanation and figure columns may be null, and both are passed through as
                // they are.
                q.setSolutionNote(m[6]);
                // A non-null figure must name a file written from FIGURES, without the .jpg
                // suffix, for example fig_1.
                q.setMcqImage(m[7]);
                questions.add(q);
            }
            // Each chapter's list is written as one file, for example mcqs_2/ch5.txt.
            writeList(new File(assets, "mcqs_2/ch" + chapter + ".txt"), questions);

            // three essay questions in the free chapters, one in the others
            List<Serializable> essays = new ArrayList<>();
            // The bound is 3 in the free chapters and 1 in the others, matching the comment above.
            for (int i = 0; i < (chapter <= 3 ? 3 : 1); i++) {
                // Free chapters take indices 0-2, 3-5 and 6-8. Later chapters take chapter − 4
                // modulo 12, so chapter 4 gets index 0, chapter 15 gets index 11 and chapter 16
                // wraps back to 0.
                String[] e = ESSAYS[(chapter <= 3 ? (chapter - 1) * 3 + i : chapter - 4) % ESSAYS.length];
                // Ids again restart at 1 per chapter, and the chapter number is passed as the
                // second argument.
                essays.add(new ShortQuestion(i + 1, chapter, e[0], e[1]));
            }
            writeList(new File(assets, "essay_questions_2/ch" + chapter + ".txt"), essays);
        }

        // Figures are written before any list that names them is read, but the lists only store
        // the name, so the order here does not matter to the files.
        for (int i = 0; i < FIGURES.length; i++) {
            writeFigure(new File(assets, "mcq_images_2/fig_" + (i + 1) + ".jpg"), FIGURES[i]);
        }

        // Each page becomes one file, for example glossary_2/a_gl.txt. The letter is also turned
        // into the category number below.
        for (String[] page : GLOSSARY) {
            // categoryId is the letter's number (a = 1 ... z = 26), as FavoriteWordsFragment reads it
            int category = page[0].charAt(0) - 'a' + 1;
            List<Serializable> words = new ArrayList<>();
            // After the letter, the entries are read in steps of two as term and description. An
            // even-length row would make page[i + 1] go out of bounds.
            for (int i = 1; i < page.length; i += 2) {
                // Glossary is built with no arguments and its fields are filled by reflection
                // through set(), so the field names used below must match the class's own declared
                // fields exactly.
                Glossary g = new Glossary();
                set(g, "id", (i + 1) / 2);
                set(g, "term", page[i] + ":"); // the screens drop the trailing ':'
                set(g, "description", page[i + 1]);
                set(g, "categoryId", category);
                // Within a page, ids run 1, 2, …, because (i + 1) / 2 maps i = 1 to 1 and i = 3 to
                // 2.
                words.add(g);
            }
            // The file name takes the letter as it stands from the first column.
            writeList(new File(assets, "glossary_2/" + page[0] + "_gl.txt"), words);
        }

        // Appendix ids count from 1 in table order. The last constructor argument is 0 for every
        // entry.
        List<Serializable> appendix = new ArrayList<>();
        for (int i = 0; i < APPENDIX.length; i++) {
            appendix.add(new Appendix(i + 1, APPENDIX[i][0], APPENDIX[i][1], 0));
        }
        writeList(new File(assets, "additional_2/appendix.txt"), appendix);

        // The interview list gets ids 1 to 8.
        writeList(new File(assets, "interview_qs_2/interview_qs.txt"), interview(INTERVIEW, 1));
        // Both lists keep their stars in one preferences file keyed by id, so their ids do not overlap.
        writeList(new File(assets, "imp_questions_2/imp_questions.txt"), interview(IMPORTANT, 101));

        // Runs before the first writeNotes, which encrypts with NotesKey.key.
        NotesKey.initialize();
        // Entry i is written to notes/datch(i+1), so the 14 chapters become datch1 to datch14,
        // with no file extension.
        for (int i = 0; i < NOTES.length; i++) {
            writeNotes(new File(assets, "notes/datch" + (i + 1)), NOTES[i]);
        }
        // The six topics become notes/ch1/os1 to os6. That folder was created in the clearing loop
        // at the start of main.
        for (int i = 0; i < TOPICS.length; i++) {
            writeNotes(new File(assets, "notes/ch1/os" + (i + 1)), TOPICS[i]);
        }

        // Each row supplies the drawable name, word, fill colour and text colour, cast back from
        // Object.
        for (Object[] control : CONTROLS) {
            // The path is resolved from the assets folder's parent, so the default run writes to
            // src/main/res/drawable. Nothing here creates that folder, so it must already exist.
            writeControl(new File(assets.getParentFile(), "res/drawable/" + control[0] + ".png"), (String) control[1], (Color) control[2], (Color) control[3]);
        }
    }

    /**
     * Writes a single SealedObject to the file, not a list. The HTML is AES-encrypted and
     * Base64-encoded into a String, that String is wrapped in Notes, and Notes is sealed under
     * DES. A reader has to undo these steps in reverse order.
     */
    static void writeNotes(File file, String[] page) throws Exception {
        // The title and text are placed into the HTML as they stand, with no escaping. That is why
        // the NOTES titles already spell an ampersand as &amp;.
        String html = "<html><body><h3>" + page[0] + "</h3><p>" + page[1] + "</p></body></html>";
        // ECB with PKCS5 padding is named explicitly, so the reader must use the same
        // transformation and NotesKey.key to recover the HTML.
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5PADDING");
        // NotesKey.key is read here, so this method depends on NotesKey.initialize having run
        // first.
        aes.init(Cipher.ENCRYPT_MODE, NotesKey.key);
        // The HTML is encoded as UTF-8 before encryption, and the encrypted bytes become Base64
        // text so they can be stored in Notes as a String.
        String encrypted = Base64.getEncoder().encodeToString(aes.doFinal(html.getBytes(StandardCharsets.UTF_8)));
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // A fresh DES cipher from des() seals the Notes object, the same layer writeList uses
            // for list items.
            out.writeObject(new SealedObject(new Notes(encrypted), des()));
        }
    }

    /**
     * Ids run consecutively from firstId in table order: firstId 101 with 8 items gives 101 to
     * 108.
     */
    static List<Serializable> interview(String[][] items, int firstId) {
        List<Serializable> list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            list.add(new InterviewQuestion(firstId + i, items[i][0], items[i][1]));
        }
        return list;
    }

    /**
     * Returns a new DES cipher set up for encryption with CipherKeys.getKey(). Every sealed asset
     * in this file uses this outer layer.
     */
    static Cipher des() throws Exception {
        // Only the algorithm name is given, so the provider's default mode and padding apply. A
        // reader must create its cipher the same way to unseal the files.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, CipherKeys.getKey());
        return cipher;
    }

    /**
     * Seals every item separately and writes the whole ArrayList of SealedObject as one serialized
     * object. A reader therefore reads one list and unseals each element with the DES key. An
     * empty input still writes a file holding an empty list.
     */
    static void writeList(File file, List<Serializable> items) throws Exception {
        Cipher cipher = des();
        ArrayList<SealedObject> sealed = new ArrayList<>();
        for (Serializable item : items) {
            // SealedObject serializes the item and encrypts it when it is constructed, so one
            // cipher can be reused for every item in the list.
            sealed.add(new SealedObject(item, cipher));
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(sealed);
        }
    }

    /**
     * Looks up only fields declared on the target's own class, so an inherited field or a misspelt
     * name throws NoSuchFieldException. setAccessible lets it write private fields, and Field.set
     * unboxes an Integer into an int field.
     */
    static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    // A control's placeholder: one rounded bar in its colour with its word on it, 24 px high.
    static void writeControl(File file, String word, Color fill, Color ink) throws Exception {
        // The font is fixed at bold 11-point sans-serif, so the image width depends only on the
        // word.
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, 11);
        // A 1 × 1 image exists only to get a Graphics context for measuring the text before the
        // real image's width is known.
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        // The extra 10 px gives 5 px on each side, matching the drawString x of 5. A word
        // measuring 40 px gives a 50 px wide image.
        int width = probe.createGraphics().getFontMetrics(font).stringWidth(word) + 10;
        // Uses ARGB so that the corners outside the rounded rectangle stay transparent.
        BufferedImage image = new BufferedImage(width, 24, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(fill);
        // The rounded rectangle fills the whole image, with corner arcs 12 px wide and 12 px high.
        g.fillRoundRect(0, 0, width, 24, 12, 12);
        g.setColor(ink);
        g.setFont(font);
        // A baseline at y = 16 sits the 11-point text roughly in the middle of the 24 px height.
        g.drawString(word, 5, 16);
        g.dispose();
        // ImageIO.write returns false rather than throwing when it has no PNG writer, so that case
        // is turned into an exception here.
        if (!ImageIO.write(image, "png", file)) {
            throw new IOException("no PNG writer");
        }
    }

    // A plain placeholder picture: a coloured panel with a lighter band.
    static void writeFigure(File file, Color color) throws Exception {
        // RGB without alpha is used because the image is saved as JPEG, which has no transparency.
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 240, 160);
        g.setColor(color.brighter());
        // The band is 180 × 40 at (30, 60), leaving 30 px on the left and right (30 + 180 + 30 =
        // 240) and 60 px above and below (60 + 40 + 60 = 160), so it is centred.
        g.fillRect(30, 60, 180, 40);
        g.dispose();
        // The JPEG is encoded into memory first so that its bytes can be encrypted before anything
        // is written to disk.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // As with the PNG, a missing JPEG writer shows up as a false return value, not as an
        // exception.
        if (!ImageIO.write(image, "jpg", jpeg)) {
            throw new IOException("no JPEG writer");
        }
        // Only "AES" is named, so the provider's default mode and padding apply, and the reader
        // has to make its cipher the same way.
        Cipher aes = Cipher.getInstance("AES");
        // FIGURE_KEY is turned into bytes as US-ASCII, so each of its 16 characters gives one key
        // byte.
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(FIGURE_KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
        // The file holds only the raw encrypted bytes, with no serialization wrapper, unlike the
        // list and notes files.
        Files.write(file.toPath(), aes.doFinal(jpeg.toByteArray()));
    }
}
