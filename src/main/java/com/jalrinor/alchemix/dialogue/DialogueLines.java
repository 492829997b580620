/*
 * Holds the game's dialogue as constant string arrays, one array per spoken line, with that line
 * translated into four languages at fixed positions: index 0 English, 1 Russian, 2 French, 3
 * German. Nothing here chooses a language or plays lines back. A reader picks an array by field
 * and a translation by index, so every array must keep four entries in the same language order for
 * one index to work throughout. The fields are declared in the order they read as one scene, from
 * the portal demonstration to the closing boast.
 */
package com.jalrinor.alchemix.dialogue;

/**
 * Only static fields and no methods, so the class works as a namespace; the implicit public
 * constructor makes an instance that has nothing of its own to use.
 */
public class DialogueLines {
    /**
     * The inventor's opening line to Joseph. Like every array below, it has exactly four elements,
     * so reading index 4 or a negative index throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] introPortals = {
            "Joseph, get ready to behold my new invention - portals!",
            "Джозеф, готовься узреть моё новое изобретение – порталы!",
            "Joseph, prépare-toi à découvrir ma nouvelle invention, les portails !",
            "Joseph, mach dich bereit dazu, meine neueste Erfindung zu bewundern - Portale!"
    };
    /**
     * Follows introPortals. The French entry uses the plural "ces merveilles" where the other
     * languages use a singular; the wording may differ per language as long as each index keeps
     * its language.
     */
    public static final String[] ingredientsMiracle = {
            "With this miracle I can get any ingredients for my experiments!",
            "С этим чудом я смогу достать любые ингредиенты для своих опытов!",
            "Avec ces merveilles, je peux réunir tous les ingrédients pour mes expériences !",
            "Mit diesem Wunderwerk kann ich alle Zutaten für meine Experimente bekommen!"
    };
    /**
     * Holds the same four strings as catCall, catCry and catPurr, but as a separate array object.
     * Comparing these fields with == is false, while Arrays.equals is true.
     */
    public static final String[] catMeowFirst = {
            "Meow!",
            "Мяу!",
            "Miaou !",
            "Miau!"
    };
    /**
     * The French entry hands the experiment over ("entre tes mains") instead of asking for it to
     * be documented. Translations here carry the sense of the scene rather than matching word for
     * word.
     */
    public static final String[] documentExperiment = {
            "Document the whole experiment, Joseph!",
            "Задокументируй весь ход эксперимента, Джозеф!",
            "Toute l'expérience est entre tes mains, Joseph !",
            "Dokumentiere das ganze Experiment, Joseph!"
    };
    /**
     * Trailing dots mark a softer meow than catMeowFirst. The French entry has no space before the
     * dots, unlike its "Miaou !" form, because French spacing applies before "!" and "?" only.
     */
    public static final String[] catMeowSoft = {
            "Meow...",
            "Мяу...",
            "Miaou...",
            "Miau..."
    };
    /**
     * The inventor's reply to catMeowSoft, which shows that Joseph has paws and answers only with
     * meows.
     */
    public static final String[] pawsReproach = {
            "Ah, yes, you have the paws ... Again I have to do everything myself.",
            "Ах, да, у тебя же лапки... Опять придется все самому делать.",
            "Ah, tu as des pattes... Bon, je dois encore tout faire moi-même.",
            "Ach ja, du hast ja Pfoten... Schon wieder muss ich alles selber machen."
    };
    /**
     * Opens the part of the scene where portals misbehave. The lines through furtherResearch
     * describe that problem.
     */
    public static final String[] stopPlaying = {
            "Joseph, stop playing with the portals!",
            "Джозеф, хватит играть с порталами!",
            "Joseph, arrête de jouer avec les portails !",
            "Joseph, hör auf, mit den Portalen zu spielen!"
    };
    /**
     * Same content as catMeowFirst; it is kept as its own field so this point in the scene can be
     * referenced by name.
     */
    public static final String[] catCall = {
            "Meow!",
            "Мяу!",
            "Miaou !",
            "Miau!"
    };
    /**
     * Begins a two-line explanation that portalsUnexpected continues with "And sometimes...". The
     * two are meant to be read one after the other.
     */
    public static final String[] portalsUnstable = {
            "They are still unstable, sometimes teleporting to the wrong place...",
            "Они все еще нестабильны, иногда телепортируют не в то место...",
            "Ils sont encore instables et se téléportent parfois au mauvais endroit...",
            "Sie sind immer noch instabil, manchmal teleportieren sie an den falschen Ort..."
    };
    /**
     * Continues portalsUnstable. Its Russian entry adds "сами", saying the portals appear on their
     * own.
     */
    public static final String[] portalsUnexpected = {
            "And sometimes the portals may appear in unexpected places...",
            "И иногда порталы сами появляются в неожиданных местах...",
            "Et ils peuvent même apparaître dans des endroits inattendus...",
            "Und manchmal erscheinen die Portale an unerwarteten Orten..."
    };
    /**
     * Closes the demonstration part of the scene.
     */
    public static final String[] furtherResearch = {
            "Need to do further research!",
            "Нужно провести дальнейшие исследования!",
            "Il faut faire des recherches plus approfondies !",
            "Wir müssen weiter forschen!"
    };
    /**
     * The English entry uses a typographic apostrophe (’), while the French entry uses a plain
     * ASCII apostrophe. Any font used to render these must cover both characters.
     */
    public static final String[] noiseInLab = {
            "What’s that noise in the lab? Joseph, are you larking around again?",
            "Что за шум в лаборатории? Джозеф, опять ты проказничаешь?",
            "C'est quoi ce bruit dans le labo ? Joseph, tu fais encore des bêtises ?",
            "Was ist das für ein Geräusch im Labor? Joseph, treibst du dich wieder herum?"
    };
    /**
     * Same four strings as catMeowFirst and catCall, in its own array object.
     */
    public static final String[] catCry = {
            "Meow!",
            "Мяу!",
            "Miaou !",
            "Miau!"
    };
    /**
     * Asked after noiseInLab and catCry, as the portals multiply.
     */
    public static final String[] manyPortalsQuestion = {
            "And what is this? Where did so many portals come from?",
            "А это еще что такое? Откуда здесь взялось так много порталов?",
            "Qu'est-ce que c'est ? D'où viennent tous ces portails ?",
            "Und was ist das? Wo kommen so viele Portale her?"
    };
    /**
     * English and Russian stretch the meow ("Meooow", "Мяууу"), while French and German keep the
     * plain form. Equal indexes do not guarantee equal string lengths across languages.
     */
    public static final String[] catYowl = {
            "Meooow!",
            "Мяууу!",
            "Miaou !",
            "Miau!"
    };
    /**
     * Leads into noHelp, the inventor's reaction once Joseph answers only with a meow.
     */
    public static final String[] portalsOutOfControl = {
            "They're getting out of control! Joseph, help me close them!",
            "Они выходят из-под контроля! Джозеф, помоги мне закрыть их!",
            "Ils deviennent incontrôlables ! Joseph, aide-moi à les fermer !",
            "Sie geraten außer Kontrolle! Joseph, hilf mir, sie zu schließen!"
    };
    /**
     * The German entry ends with the single ellipsis character (…) rather than three dots, so
     * trimming or counting trailing dots gives different results per language.
     */
    public static final String[] noHelp = {
            "No help from you...",
            "Помощи от тебя никакой...",
            "Aucune aide de ta part...",
            "Du bist mir aber keine große Hilfe…"
    };
    /**
     * The comma after the German entry is allowed by Java in an array initializer and adds no
     * element, so the array still has exactly four entries.
     */
    public static final String[] stillInLab = {
            " Hmm, I'm still in the lab, hasn't the teleportation worked?..",
            "Хмм, я все еще в лаборатории, неужели перемещение не сработало?..",
            " Hmm, je suis toujours dans le laboratoire, la téléportation n'a pas fonctionné ?",
            " Hmm, ich bin immer noch im Labor, hat die Teleportation nicht funktioniert?..",
    };
    /**
     * The point where a second figure appears. The lines up to fromFuture alternate between the
     * two speakers.
     */
    public static final String[] whoAreYou = {
            "Who are you?! What are you doing in my lab?",
            "Ты кто такой?! Что ты делаешь в моей лаборатории?",
            "Qui es-tu ? Que fais-tu dans mon labo ?",
            "Wer bist du denn? Was machst du in meinem Labor?"
    };
    /**
     * Differs from the later "worked" array, both in text and as an array object, even though the
     * meaning is close.
     */
    public static final String[] itWorked = {
            "So here it is, it has worked!",
            "Так вот оно что, сработало!",
            "Voilà, ça a marché !",
            "Also, es hat geklappt!"
    };
    /**
     * The trailing comma and the blank line before the closing brace add no element, so index 3 is
     * still the last entry and the German one.
     */
    public static final String[] explainFirst = {
            "I'll explain everything to you, but first we need to close other portals urgently!",
            "Я все тебе объясню, но для начала нужно срочно закрыть другие порталы!",
            "Je vais tout t'expliquer, mais d'abord nous devons fermer les autres portails de toute urgence !",
            "Ich werde dir alles erklären, aber zuerst müssen wir dringend andere Portale schließen!",

    };
    /**
     * Ends with a colon because whyLookLikeMe supplies the questions it announces.
     */
    public static final String[] questionsPrelude = {
            "So, I have a few questions for you:",
            "Итак, у меня к тебе есть несколько вопросов:",
            "J'ai quelques questions à te poser :",
            "Also, ich habe ein paar Fragen an dich:",
    };
    /**
     * Asks three things at once: who the figure is, why he looks like the inventor, and how he
     * knows about the portals. fromFuture answers all three.
     */
    public static final String[] whyLookLikeMe = {
            "Who are you? Why do you look like me and how do you know about the portals?",
            "Кто ты такой? Почему похож на меня и откуда знаешь про порталы?",
            "Qui es-tu ? Pourquoi tu me ressembles et comment savais-tu pour les portails ?",
            "Wer bist du? Warum siehst du aus wie ich, und woher weißt du von den Portalen?",
    };
    /**
     * The reveal that explains whyLookLikeMe. berryThief and worldInDanger follow as reaction and
     * reply.
     */
    public static final String[] fromFuture = {
            "It's hard to believe, but I am you from the future!",
            "В это трудно поверить, но я - это ты из будущего!",
            "C'est difficile à croire, mais je suis toi... dans le futur !",
            "Es ist kaum zu glauben, aber ich bin du aus der Zukunft!",
    };
    public static final String[] berryThief = {
            "So that's who ate my berries from a mysterious forest...",
            "Так вот кто съел мои ягоды из таинственного леса...",
            "Je comprends maintenant pourquoi mes baies de la forêt mystérieuse ont disparu...",
            "Das ist also der, der meine Beeren aus dem geheimnisvollen Wald gegessen hat...",
    };
    /**
     * Restates the danger raised in portalsOutOfControl. devourSpaceTime continues it.
     */
    public static final String[] worldInDanger = {
            "No kidding! The world is in danger - portals are getting out of control!",
            "Только без шуток! Мир в опасности - порталы выходят из-под контроля!",
            "Sans blague ! Le monde est en danger ! Les portails sont hors de contrôle !",
            "Was du nicht sagst! Die Welt ist in Gefahr - die Portale geraten außer Kontrolle!",
    };

    /**
     * Completes worldInDanger. cannotBelieve then expresses doubt, which abyssBagOffer answers.
     */
    public static final String[] devourSpaceTime = {
            "They devour space and time!",
            "Они пожирают пространство и время!",
            "Ils dévorent l'espace-temps !",
            "Sie verschlingen Raum und Zeit!",
    };
    /**
     * The doubt that leads to the bargain in abyssBagOffer.
     */
    public static final String[] cannotBelieve = {
            "You know, I cannot believe...",
            "Что-то мне не верится...",
            "J'y crois pas...",
            "Weißt du, ich kann es nicht glauben...",
    };
    /**
     * Introduces the abyss bag. The lines bagInstructions and retrieveItems later describe it.
     */
    public static final String[] abyssBagOffer = {
            "If you help me, then I will give you technology from the future - the abyss bag!",
            "Если поможешь мне, то я подарю тебе технологию из будущего - сумку бездны!",
            "Si tu m'aides, je te donnerai un objet du futur, le sac des abysses !",
            "Wenn du mir hilfst, dann gebe ich dir eine Technologie aus der Zukunft - die Abgrundtasche!",
    };
    /**
     * Accepts abyssBagOffer and ends the bargaining part of the scene.
     */
    public static final String[] acceptOffer = {
            "It sounds tempting! So be it, I will help you.",
            "Звучит заманчиво! Так и быть, помогу тебе.",
            "C'est tentant ! Ok, je vais t'aider.",
            "Das klingt verlockend! So sei es, ich werde dir helfen.",
    };
    /**
     * The German entry renders "a couple dozen" as "ein paar Dutzend", while the French says "une
     * bonne douzaine", a single dozen. The counts differ by language.
     */
    public static final String[] closedDozenPortals = {
            "We've done it with a couple dozen portals...",
            "Справились еще с парой дюжин порталов...",
            "On a fermé une bonne douzaine de portails...",
            "Wir haben es mit ein paar Dutzend Portalen geschafft...",
    };
    /**
     * Continues closedDozenPortals, followed by askForBag.
     */
    public static final String[] closeFaster = {
            "Now we close them faster than they appear.",
            "Теперь мы их закрываем быстрее, чем они появляются.",
            "On les ferme plus vite qu'ils n'apparaissent.",
            "Jetzt schließen wir sie schneller, als sie erscheinen.",
    };
    /**
     * Calls back to the promise in abyssBagOffer.
     */
    public static final String[] askForBag = {
            "Where is the promised bag?",
            "Где моя обещанная сумка?",
            "Où est le sac que tu m'avais promis ?",
            "Wo ist die versprochene Tasche?",
    };
    /**
     * Gives the first of two steps for using the bag, putting things in; retrieveItems gives the
     * second, taking them out by imagining them.
     */
    public static final String[] bagInstructions = {
            "Here you go. It's not hard to use. First, put the things there.",
            "Держи. Ей не сложно пользоваться. Сперва положи туда вещи.",
            "Ici, tiens. Il n'est pas difficile à utiliser. D'abord, mets tout ça dedans...",
            "Hier, bitte sehr. Es ist nicht schwer, sie zu benutzen. Zuerst legst du die Sachen dort hinein.",
    };
    /**
     * The German entry is the longest line in this block. Any text box showing these arrays has to
     * fit the longest entry at each index.
     */
    public static final String[] retrieveItems = {
            "And when you want to take something out of it - you just imagine the thing and pull it out of the bag.",
            "А когда хочешь достать - то просто представляешь вещь и вытаскиваешь из сумки.",
            "Et quand tu veux sortir quelque chose du sac, il te suffit simplement de l'imaginer.",
            "Und wenn du etwas herausnehmen willst, stellst du es dir einfach vor und ziehst es aus der Tasche.",
    };
    /**
     * Tells Joseph to get into the bag to test it. catPurr gives his answer.
     */
    public static final String[] getInPrompt = {
            "Very interesting! We should check! Joseph, get in!",
            "Весьма интересно! Надо бы проверить! Джозеф, полезай!",
            "Très intéressant ! J'ai envie d'essayer ! Joseph, monte !",
            "Sehr interessant! Das sollten wir prüfen! Joseph, steig ein!",
    };
    /**
     * Same four strings as catMeowFirst, catCall and catCry, kept as a separate array.
     */
    public static final String[] catPurr = {
            "Meow!",
            "Мяу!",
            "Miaou !",
            "Miau!"
    };
    /**
     * Follows the two-step use given in bagInstructions and retrieveItems. worked confirms the
     * result.
     */
    public static final String[] bottlesImagine = {
            "And the truth is, first I'll put my bottles there... Now I will imagine them...",
            "И правда, сперва положу туда свои склянки... Теперь представлю их...",
            "D'abord je vais mettre mes bouteilles ici... Puis, je fais appel à mon imagination et...",
            "Und die Wahrheit ist, dass ich zuerst meine Flaschen dort hinstellen werde... Jetzt werde ich sie mir vorstellen..."
    };
    /**
     * Short confirmation, distinct from itWorked.
     */
    public static final String[] worked = {
            "It worked!",
            "Сработало!",
            "Ça a marché !",
            "Es hat geklappt!"
    };
    /**
     * Marks the last portal and begins the closing exchange through kingAmbition.
     */
    public static final String[] lastPortal = {
            "Phew! It seems this was the last portal! Well, is the world saved?",
            "Фух, кажется это был последний портал! Ну что, мир спасен?",
            "Pfiou ! Je crois que c'était le dernier portail ! Donc... le monde est sauvé ?",
            "Puh! Es scheint, dass dies das letzte Portal war! Nun, ist die Welt gerettet?",
    };
    /**
     * Answers the question that ends lastPortal.
     */
    public static final String[] futureSafe = {
            "If we saved the present, then the future is safe!",
            "Если мы спасли настоящее - значит и будущее в безопасности!",
            "Si nous avons sauvé le présent, alors le futur doit être sauvé également !",
            "Wenn wir die Gegenwart gerettet haben, dann ist auch die Zukunft sicher!",
    };
    /**
     * The German entry uses the formal "Ihr" address, while the other languages keep the informal
     * form used elsewhere.
     */
    public static final String[] returnQuestion = {
            "Now will you come back there?",
            "Теперь ты вернешься туда?",
            "Tu vas retourner d'où tu viens ?",
            "Werdet Ihr nun dorthin zurückkehren?",
    };
    /**
     * Answers returnQuestion. Its mention of the road closing along with the last portal ties back
     * to lastPortal.
     */
    public static final String[] roadClosed = {
            "Alas, the road to my time was closed along with the last portal.",
            "Увы, дорога в мое время закрылась вместе с последним порталом.",
            "Hélas, la route vers mon époque a été fermée en même temps que le dernier portail.",
            "Leider wurde der Weg zurück in meine Zeit zusammen mit dem letzten Portal geschlossen.",
    };
    /**
     * Leads into two answers, ensureClosed and then travelRepair.
     */
    public static final String[] whatNowQuestion = {
            "And what are you going to do now?",
            "И что же ты теперь будешь делать?",
            "Et que vas-tu faire maintenant ?",
            "Und was wirst du jetzt tun?",
    };
    /**
     * The first of the two answers to whatNowQuestion.
     */
    public static final String[] ensureClosed = {
            "I need to make sure all the portals are closed.",
            "Надо убедиться, что все порталы закрыты.",
            "Je dois m'assurer que tous les portails ont bien été fermés.",
            "Ich muss dafür sorgen, dass alle Portale geschlossen werden.",
    };
    /**
     * The second answer to whatNowQuestion. Together with ensureClosed it forms the plan.
     */
    public static final String[] travelRepair = {
            "I am going to travel around this world and patch up the remaining faults.",
            "Я отправлюсь в путешествие по этому миру и залатаю оставшиеся разломы.",
            "Je vais voyager autour de ce monde et réparer les failles restantes.",
            "Ich werde in dieser Welt herumreisen und die verbleibenden Fehler beheben.",
    };
    /**
     * Farewell before the final line, kingAmbition.
     */
    public static final String[] farewell = {
            "See you!",
            "Еще увидимся!",
            "À bientôt !",
            "Wir sehen uns!",
    };
    /**
     * The last field and the end of the scene. The laugh is written differently in each language,
     * so no shared prefix exists across the entries.
     */
    public static final String[] kingAmbition = {
            "Heh-heh-heh, with my knowledge from the future, I can become the King of this world!",
            "Хе-хе-хе, с моими знаниями из будущего я могу стать королем этого мира!",
            "Hé hé hé, avec mes connaissances du futur, je vais pouvoir devenir le roi de ce monde !",
            "Ha, ha, ha, mit meinem Wissen aus der Zukunft werde ich zum König dieser Welt!",
    };
}
